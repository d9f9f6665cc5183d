/*
 * Backs one selectable clothes tile: it holds a single ClothesOption, derives its selected state
 * from the parent's selectedClothes, loads the tile image through a binding command, and forwards
 * taps to the parent's selectClothes.
 */
package com.belviren.passportphoto.ui.activity.optimizephoto;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.bean.bean.ClothesOption;
import com.belviren.passportphoto.utils.ScreenUtil;

import java.util.Objects;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ClothesOptionItemViewModel extends ItemViewModel<OptimizePhotoViewModel> {
    public final ObservableField<ClothesOption> clothesOption = new ObservableField<>();

    public final ObservableBoolean selected = new ObservableBoolean() {
        @Override
        public boolean get() {
            // The stored flag is ignored and the value is recomputed on every read by reference
            // comparison, so only the exact ClothesOption instance held by the parent counts as
            // selected, not an equal copy.
            ClothesOption option = clothesOption.get();
            ClothesOption selected = ClothesOptionItemViewModel.this.a.selectedClothes.get();
            return option == selected;
        }
    };

    {
        loadImageCommand = new BindingCommand<>(view -> {
            // The initializer runs before the constructor sets clothesOption, but the lambda reads
            // it only when the command executes, and requireNonNull throws if it is still empty
            // then.
            ClothesOption option = Objects.requireNonNull(clothesOption.get());
            // An empty or null showUrl shows the built-in none icon over the background shape
            // instead of a network image.
            if (TextUtils.isEmpty(option.showUrl)) {
                view.setImageResource(R.mipmap.optimize_photo_clothes_item_none);
                view.setBackgroundResource(R.drawable.shape_optimize_clothes_option_bg);
            } else {
                Context context = a.getApplication();
                int cornerRadius = ScreenUtil.dpToPx(4);
                // Loading with the application context ties the request to the application
                // lifecycle rather than a screen's; only the bottom corners are rounded, by 4 dp.
                RequestBuilder<Drawable> mode = Glide.with(context)
                        .load(option.showUrl)
                        .placeholder(R.drawable.shape_optimize_clothes_option_bg)
                        .transform(new RoundedCornersTransformation(cornerRadius, 0, RoundedCornersTransformation.CornerType.BOTTOM));
                mode.listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Clearing the background on success keeps the shape from showing
                                // around the rounded image; returning false in both callbacks lets
                                // Glide still deliver the result or error to the view.
                                view.setBackground(null);
                                return false;
                            }
                });
                mode.into(view);
            }
        });
    }

    public BindingCommand<ImageView> loadImageCommand;

    public ClothesOptionItemViewModel(@NonNull OptimizePhotoViewModel viewModel, @NonNull ClothesOption entity) {
        super(viewModel);
        clothesOption.set(entity);
    }

    public void onClick() {
        ClothesOption option = Objects.requireNonNull(clothesOption.get());
        a.selectClothes(option);
    }
}
