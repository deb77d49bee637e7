/*
 * Top header bar that shows a name, a rounded avatar and badges for uploads and messages, and
 * turns taps on the name, scan, upload-list and message views into calls on an OnTopInfoListener.
 * It inflates its layout into itself and fills its first content from CommonData in the
 * constructor. Later, updateLoginInfo and updateUploadNum read that shared state again.
 * OrganizationSwitchPopup embeds one instance, sets it to the expanded arrow and calls
 * updateLoginInfo each time it opens.
 */
package cn.privovan.datasafemodule.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.privovan.datasafemodule.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvishew.xlog.XLog;
import com.js.lib_cache.config.CommonData;
import com.js.lib_cache.dao.UploadFileDao;
import com.js.lib_cache.datebase.CacheDataBase;
import com.js.lib_common.tools.DisplayUtils;

public class HomeTopInfoView extends RelativeLayout {

    private final Context mContext;

    /**
     * Null until setListener is called; every click handler checks it, so taps before then do
     * nothing.
     */
    private OnTopInfoListener mListener;

    private ImageView avatarIv;

    TextView nameTv;
    View scanBtn;
    View uploadListBtn;
    View messageBtn;
    View aiIcon;
    TextView uploadNumTv;
    TextView messageNumTv;

    public HomeTopInfoView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public HomeTopInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root and attachToRoot true makes the layout's views children of
        // this RelativeLayout, which the findViewById calls below rely on.
        layoutInflater.inflate(R.layout.layout_home_top_info_view, this, true);

        avatarIv = findViewById(R.id.iv_avatar);
        nameTv = findViewById(R.id.tv_name);
        nameTv.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onSwitchOrg();
        });
        scanBtn = findViewById(R.id.btn_scan);
        scanBtn.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onScanClick();
        });
        uploadListBtn = findViewById(R.id.btn_upload_list);
        uploadListBtn.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onUploadClick();
        });
        messageBtn = findViewById(R.id.btn_message);
        messageBtn.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onMessageClick();
        });
        uploadNumTv = findViewById(R.id.tv_upload_num);
        messageNumTv = findViewById(R.id.tv_message_num);

        // When CommonData.isVisitor() is true, the header gets the fixed not-logged-in label, the
        // default avatar and hidden badges. Otherwise CommonData.user must be set, because its
        // tenant name and avatar are read directly.
        if (CommonData.isVisitor()) {
            nameTv.setText("未登录");
            setAvatar(null);
            setUploadNum(0);
            setMessageNum(0);
        } else {
            nameTv.setText(CommonData.user.getTenantName());
            setAvatar(CommonData.user.getAvatar());
        }
    }

    /**
     * Shows the badge only for positive numbers and caps its text. For example, 5 shows "5", 150
     * shows the str_more_than_99 string, and 0 or a negative number hides the badge.
     */
    public void setMessageNum(int num) {
        if (num > 0) {
            messageNumTv.setVisibility(VISIBLE);
            if (num > 99) {
                messageNumTv.setText(R.string.str_more_than_99);
            }else {
                messageNumTv.setText(String.valueOf(num));
            }

        } else {
            messageNumTv.setVisibility(GONE);
        }
    }

    /**
     * Only toggles visibility and never sets the badge text, so any count above zero looks the
     * same.
     */
    public void setUploadNum(int count) {
        uploadNumTv.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    /**
     * Puts an up arrow to the right of the name when expanded and a down arrow when collapsed.
     */
    public void setExpand(boolean expand) {
        if (expand) {
            nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_up_arrow, 0);
        } else {
            nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_down_arrow, 0);
        }
    }

    public void setListener(OnTopInfoListener listener) {
        this.mListener = listener;
    }

    /**
     * Rounds the image with 4dp corners converted to pixels and shows icon_guest as the
     * placeholder while loading. Visitors get a null URL here.
     */
    public void setAvatar(String avatarUrl) {
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtils.dp2px(4f)));
        Glide.with(mContext)
                .load(avatarUrl)
                .apply(requestOptions)
                .placeholder(R.mipmap.icon_guest)
                .into(avatarIv);
    }

    public void setName(String userName) {
        nameTv.setText(userName);
    }

    /**
     * Counts this tenant's cached upload records whose status is 0, 1, 2, 3 or 6, and uses the
     * count only to show or hide the upload badge. Visitors get a hidden badge without any
     * database query.
     */
    public void updateUploadNum() {
        if (CommonData.isVisitor()) {
            setUploadNum(0);
            return;
        }
        UploadFileDao cacheUploadFileDao = CacheDataBase.getDataBase().uploadFileDao();
        cacheUploadFileDao.queryByTenant(CommonData.user.getTenantId());
        int uploadSize = cacheUploadFileDao.queryByTenantStatus(CommonData.user.getTenantId(), 0, 1, 2, 3, 6).size();
        XLog.i("updateUploadNum size:" + uploadSize);
        setUploadNum(uploadSize);
    }

    public void updateLoginInfo() {
        if (CommonData.isVisitor()) {
            nameTv.setText("未登录");
            setAvatar(null);
            setUploadNum(0);
            setMessageNum(0);
        } else {
            // A tenant id of 1 shows the user's own name instead of the tenant name. initView
            // always uses the tenant name, so the label can change the first time this runs.
            if (CommonData.user.getTenantId() == 1)
                nameTv.setText(CommonData.user.getUserName());
            else
                nameTv.setText(CommonData.user.getTenantName());
            setAvatar(CommonData.user.getAvatar());

            //更新上传文件数量
            updateUploadNum();
        }
    }

    /**
     * Receives the header's taps; each method is called from a view click listener on the main
     * thread.
     */
    public interface OnTopInfoListener {

        void onSwitchOrg();

        void onScanClick();
        void onUploadClick();
        void onMessageClick();
        void onAiClick();
    }
}
