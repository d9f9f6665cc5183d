/*
 * Shows the cached photo full screen and, depending on an integer TYPE extra, either shows a
 * confirm area or hides it and starts the view model's photo check at once. startTypeOne and
 * startTypeTwo put TYPE 1 or 2 into the intent. initParam copies the extra into the view model,
 * and initData reads it again to choose the branch, with 1 as the default when the extra is
 * missing. The photo path comes from the Model singleton and is kept across state save and restore
 * under the key cacheOrigPath.
 */
package com.belviren.passportphoto.ui.activity.photoShow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.MVVMBaseActivity;
import com.belviren.passportphoto.bean.Model;
import com.belviren.passportphoto.databinding.ActivityPhotoShowBinding;
import com.umeng.analytics.MobclickAgent;

public class PhotoShowActivity extends MVVMBaseActivity<ActivityPhotoShowBinding, PhotoShowViewModel> {

    public  static void startTypeTwo(Context context){
        Intent intent = new Intent(context,PhotoShowActivity.class);
        // TYPE 2 makes initData hide the confirm container and call checkPhoto straight away.
        intent.putExtra("TYPE",2);
        context.startActivity(intent);
    }

    public static void startTypeOne(Context context){
        Intent intent = new Intent(context,PhotoShowActivity.class);
        // TYPE 1 keeps the confirm container visible, so the check waits until the upload command
        // runs.
        intent.putExtra("TYPE",1);
        context.startActivity(intent);
    }
    private void checkPage(){
        getString(R.string.check_page);
    }

    @Override
    public void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void initParam() {
        super.initParam();
        // A start without the extra falls back to 1, the same default initData uses, so the two
        // reads agree.
        viewModel.type = getIntent().getIntExtra("TYPE",1);
    }

    private String photoPath;
    @Override
    public void initData() {
        checkPage();
        photoPath = Model.getInstance().getBitmapCachePath();
        // Disk and memory caching are both skipped, so Glide reads the file again rather than
        // reusing an earlier image cached for the same path, which matters when a new photo is
        // written under that path.
        Glide.with(this).load(photoPath).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(binding.photoShowImage);
        if (getIntent().getIntExtra("TYPE",1) == 1){
            binding.confirmContainer.setVisibility(View.VISIBLE);
        }else{
            binding.confirmContainer.setVisibility(View.INVISIBLE);
            viewModel.checkPhoto();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // The empty default and the isEmpty check keep the path set by initData when nothing was
        // saved.
        String path = bundle.getString("cacheOrigPath", "");
        if (!TextUtils.isEmpty(path)) {
            this.photoPath = path;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // An empty path is not saved, so a restore later leaves the path unchanged.
        if (!TextUtils.isEmpty(photoPath))
            bundle.putString("cacheOrigPath", photoPath);
    }
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_photo_show;
    }

    @Override
    public int getVariableId() {
        return 2;
    }
}
