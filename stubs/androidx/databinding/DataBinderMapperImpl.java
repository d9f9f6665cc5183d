// Stand-in for the mapper the data-binding compiler generates into the app: it joins the app's DataBinderMapperImpl (and through it the libraries').
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.belviren.passportphoto.DataBinderMapperImpl());
    }
}
