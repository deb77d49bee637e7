/*
 * Checks two helpers from the tools package. TextViewSpannableUtils.setSpannable styles a
 * TextView's text from a given substring to the end and makes that tail clickable.
 * UniTempCallback's invoke methods pass their answer to setViewData.
 */
package cn.privovan.datasafemodule.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextViewSpannableUtilsTest {

    @Test
    public void setSpannableMakesTheTailFromCutStringClickableAndColoured() {
        XLog.init(LogLevel.ALL);
        List<String> clicks = new ArrayList<>();
        // The callback is registered on a throwaway instance, but spans made by the static
        // setSpannable fire it, as the click count below shows, so instances share the callback.
        new TextViewSpannableUtils().setClickableSpanCallBack(() -> clicks.add("click"));
        TextView view = new TextView(RuntimeEnvironment.getApplication());

        TextViewSpannableUtils.setSpannable("Read and agree to Terms now", "Terms", Color.RED, view);
        Spanned text = (Spanned) view.getText();
        ClickableSpan click = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        // The span runs from the cut string to the end of the text. "Terms" starts at index 18 and
        // the text is 27 characters long, so the trailing word after it is clickable too.
        assertEquals(18, text.getSpanStart(click));
        assertEquals(27, text.getSpanEnd(click));
        ForegroundColorSpan color = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.RED, color.getForegroundColor());
        // A TextView needs LinkMovementMethod for its ClickableSpans to receive taps.
        assertTrue(view.getMovementMethod() instanceof LinkMovementMethod);
        click.onClick(view);
        assertEquals(1, clicks.size());

        // The match is case-sensitive, so "terms" does not match "Terms". When the cut string is
        // absent, the text is set unchanged with no clickable span; 13 is the length of that text.
        TextViewSpannableUtils.setSpannable("no terms here", "Terms", Color.RED, view);
        assertEquals("no terms here", view.getText().toString());
        assertEquals(0, ((Spanned) view.getText()).getSpans(0, 13, ClickableSpan.class).length);
    }

    @Test
    public void uniTempCallbackPassesTheAnswerToSetViewData() {
        List<JSONObject> seen = new ArrayList<>();
        UniTempCallback callback = new UniTempCallback() {
            @Override
            public void setViewData(JSONObject jsonObject) {
                seen.add(jsonObject);
            }
        };
        JSONObject answer = new JSONObject();
        answer.put("code", 0);
        // Of these two calls, exactly one reaches setViewData. It receives the very same object,
        // as the identity check shows.
        callback.invokeAndKeepAlive(answer);
        callback.invoke(answer);
        assertEquals(1, seen.size());
        assertTrue(seen.get(0) == answer);
    }
}
