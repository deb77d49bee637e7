/*
 * Builds the QR code screen once in onCreate from its data binding, the two route fields and the
 * cached user. Nothing refreshes the screen after that.
 */
package cn.privovan.datasafemodule.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import cn.privovan.datasafemodule.R;
import cn.privovan.datasafemodule.databinding.ActivityMyQrcodeBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.js.lib_cache.config.CommonData;
import com.js.lib_common.base.BaseActivity;
import com.js.lib_common.toolbar.BaseToolBar;

/**
 * Shows a QR code picture (qrPicPath) under a name (friendName) and the user's head image.
 */
@Route(path = "/yingmodule/my_qrcode")
public class MyQRcodeActivity extends BaseActivity {
    ActivityMyQrcodeBinding mBinding;
    @Autowired
    public String friendName;
    @Autowired
    public String qrPicPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_qrcode);
        mBinding.setLifecycleOwner(this);
        mBinding.setHandler(this);
        baseToolBar = ((BaseToolBar) getToolBar()).setMiddleText("我的二维码");

        // A null friendName leaves the name text empty, because TextView shows null as empty text.
        mBinding.tvName.setText(friendName);
        if (!TextUtils.isEmpty(qrPicPath)) {
            // decodeFile returns null for a missing or unreadable file, and that leaves the image
            // view empty.
            mBinding.qrcode.setImageBitmap(BitmapFactory.decodeFile(qrPicPath));
        }
        // The head image keeps its layout default when there is no user or the user has no avatar.
        if (CommonData.user != null && !TextUtils.isEmpty(CommonData.user.getAvatar())) {
            mBinding.headImg.setImageURI(CommonData.user.getAvatar());
        }
    }
}
