/*
 * Presenter for the QR scan screen that looks up a scanned user ID on the server and hands the
 * result back to whoever opened the screen. It builds a JSON body with the ID and posts it through
 * the shared Api client, handling the reply on the main thread. When the reply is non-null and the
 * view is still present, the entity is serialised with Jackson and put in the result Intent under
 * "jsonStr", and the activity is then closed.
 */
package cn.privovan.datasafemodule.zbar;

import android.app.Activity;
import android.content.Intent;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.js.lib_cache.api.Api;
import com.js.lib_cache.config.BaseConsumer;
import com.js.lib_cache.entity.BaseEntity;
import com.js.lib_common.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public final class QRPresenter extends BasePresenter<QRActivity> {
    private final static String TAG = "QRPresenter";
    public String accessToken;
    public String channelId;

    public QRPresenter(QRActivity view) {
        super(view);
    }


    public void userSearchByUserId(String userId) {
        JSONObject js = new JSONObject();
        try {
            // With a null userId, putOpt adds nothing, so the request body becomes "{}".
            js.putOpt("userId", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(js.toString(), MediaType.parse("application/json"));
        addLifeCircle(Api.getYing().userSearchByUserId(body)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new BaseConsumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity entity) throws Exception {
                        super.accept(entity);
                        // Acts only while the activity reference is still available.
                        if (getView().isPresent()) {
                            if (entity != null) {
                                // Return the found user as JSON to the caller and close the scanner
                                Intent data = new Intent();
                                ObjectMapper om = new ObjectMapper();
                                data.putExtra("jsonStr", om.writeValueAsString(entity));
                                // The result must be set before closing, because the caller reads
                                // it when this activity finishes.
                                getView().get().setResult(Activity.RESULT_OK, data);
                                getView().get().onBackPressed();
                            }
                        }
                    }
                })
                .subscribe(entity -> { }, new Consumer<Throwable>() {
                    // Errors do nothing, so on failure the scanner stays open and no result is
                    // set.
                    @Override
                    public void accept(Throwable t) throws Exception {
                    }
                })
        );
    }
}
