/*
 * Shows one of four bundled example images chosen by the routed index. onCreate loads the four
 * drawables into picMap under keys 1 to 4 and puts the one for index into the view.
 */
package cn.privovan.datasafemodule.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.privovan.datasafemodule.R;
import cn.privovan.datasafemodule.databinding.ActivityExamplePicBinding;
import cn.privovan.datasafemodule.presenter.ExamplePicViewPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;

@Route(path = "/yingmodule/laibu_example_pic")
public class ExamplePicViewActivity extends AbsFileOpenActivity<ExamplePicViewPresenter> {
    public static final String TAG = "ExamplePicViewActivity";
    ActivityExamplePicBinding mBinding;
    @Autowired
    public int index;

    /**
     * Keys are 1 to 4, matching the index values the screen accepts.
     */
    private HashMap<Integer, Drawable> picMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_example_pic);
        mBinding.setLifecycleOwner(this);

        picMap.put(1, getResources().getDrawable(R.mipmap.example1));
        picMap.put(2, getResources().getDrawable(R.mipmap.example2));
        picMap.put(3, getResources().getDrawable(R.mipmap.example3));
        picMap.put(4, getResources().getDrawable(R.mipmap.example4));

        // An index other than 1 to 4, such as an unset 0, finds no entry, so the view is given
        // null and shows no image.
        mBinding.draweeView.setImageDrawable(picMap.get(index));

    }

    private void loadPic(Drawable drawable) {
    }


    @Override
    protected ExamplePicViewPresenter createPresenter() {
        return new ExamplePicViewPresenter(this);
    }

}
