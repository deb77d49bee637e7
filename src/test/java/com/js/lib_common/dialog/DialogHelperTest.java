/*
 * Builds each kind of dialog through DialogHelper the way callers do, clicks its views, and checks
 * what is shown and which listener callback ran. Both tests record callbacks in the shared calls
 * list and end by comparing it in order, so the order of the clicks is part of what each test
 * checks. setUp silences logging and gives every test a freshly started activity to host the
 * dialogs. JUnit builds a new test instance per method, so calls starts empty in each test.
 */
package com.js.lib_common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.js.lib_common.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogHelperTest {

    private Activity activity;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // Logging is initialised before any helper code runs, and level NONE keeps the run free of
        // log output.
        com.elvishew.xlog.XLog.init(com.elvishew.xlog.LogLevel.NONE);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Each call returns a new listener, and all of them write into the same calls list, so entries
     * from different dialogs interleave in click order.
     */
    private IDialogListener twoButtons() {
        return new IDialogListener() {
            public void onLeftClick() { calls.add("left"); }
            public void onRightClick() { calls.add("right"); }
        };
    }

    @Test
    public void commonDialogAsThePluginsOpenIt() {
        // one button (permission revoked, first-open notice)
        AlertDialog one = DialogHelper.createInstance(activity).addContent("无权限")
                .addCancelable(false)
                .addBtnDescribe("确定", () -> calls.add("single")).createCommonDialog();
        // No show() call is made: createCommonDialog returns a dialog that is already showing.
        assertTrue(one.isShowing());
        assertEquals("无权限", ((TextView) one.findViewById(R.id.texContent)).getText().toString());
        // With a single button description the cancel view is hidden, so only tex_sure can be
        // clicked.
        assertEquals(View.GONE, one.findViewById(R.id.tex_cancel).getVisibility());
        // Clicking sure runs the single action, which adds "single", and also dismisses the
        // dialog.
        one.findViewById(R.id.tex_sure).performClick();
        assertFalse(one.isShowing());

        // two buttons (camera rationale)
        AlertDialog two = DialogHelper.createInstance(activity).addContent("需要相机权限")
                .addBtnDescribe("取消", "去设置", twoButtons()).createCommonDialog();
        assertEquals("取消", ((TextView) two.findViewById(R.id.tex_cancel)).getText().toString());
        // With two buttons, tex_sure is the right button, so this adds "right".
        two.findViewById(R.id.tex_sure).performClick();
        assertFalse(two.isShowing());
        // This dialog is built only to click its cancel view, which maps to onLeftClick and adds
        // "left".
        DialogHelper.createInstance(activity).addContent("x")
                .addBtnDescribe("取消", "去设置", twoButtons()).createCommonDialog()
                .findViewById(R.id.tex_cancel).performClick();
        // The three entries follow the click order above: the one-button action, then right, then
        // left.
        assertEquals(java.util.Arrays.asList("single", "right", "left"), calls);
    }

    @Test
    public void otherDialogsAsTheirCallsBuildThem() {
        Dialog wp = DialogHelper.createInstance(activity).addContent("删除?")
                .addBtnDescribe("否", "是", twoButtons()).createWpDoubleBtnDialog();
        assertEquals("删除?", ((TextView) wp.findViewById(R.id.content1)).getText().toString());
        // btn2 is the right button: it adds "right" and closes the dialog.
        wp.findViewById(R.id.btn2).performClick();
        assertFalse(wp.isShowing());

        // input: the right button passes the text on, and only when there is some
        DialogHelper input = DialogHelper.createInstance(activity).addBtnDescribe("取消", "确定",
                new IDialogInputListener() {
                    public void onLeftClick() { calls.add("input-left"); }
                    public void onRightClick(String text) { calls.add("input:" + text); }
                });
        // The field is still empty here, and the final list has no entry for this click, so empty
        // text never reaches onRightClick.
        input.createDoubleBtnInputDialog().findViewById(R.id.btn2).performClick();
        // The same builder is reused to create a second input dialog, whose field is filled before
        // the click.
        Dialog in = input.createDoubleBtnInputDialog();
        ((EditText) in.findViewById(R.id.edt1)).setText("新名字");
        in.findViewById(R.id.btn2).performClick();

        // A progress dialog shows even with no content or buttons set on the builder.
        assertTrue(DialogHelper.createInstance(activity).createProgressDialog().isShowing());

        Dialog bottom = DialogHelper.createInstance(activity).addBtnDescribe("拍照", "相册",
                new IDialogBottomListener() {
                    public void onTopClick() { calls.add("top"); }
                    public void onBottomClick() { calls.add("bottom"); }
                }).createBottomDialog(new String[]{"拍照", "从相册选择"}, DialogHelper.TYPE_CAMERA);
        // TYPE_CAMERA hides layout1, and tv4 takes the second label of the array.
        assertEquals(View.GONE, bottom.findViewById(R.id.layout1).getVisibility());
        assertEquals("从相册选择", ((TextView) bottom.findViewById(R.id.tv4)).getText().toString());
        // tv4 maps to onBottomClick, which adds "bottom" and dismisses the sheet.
        bottom.findViewById(R.id.tv4).performClick();
        assertFalse(bottom.isShowing());

        AlertDialog list = DialogHelper.createInstance(activity).addTitle("排序")
                .addListListener((d, which) -> calls.add("item" + which))
                .createListDialog(new String[]{"时间", "名称"});
        // The item at position 1 is clicked, so the listener receives which = 1 and adds "item1".
        list.getListView().performItemClick(null, 1, 1);
        // Queued main-looper work runs before the final check, so the list listener's entry is
        // present.
        ShadowLooper.idleMainLooper();
        // The expected order is btn2 on the double-button dialog, then the filled input, then the
        // bottom sheet, then the list item, with nothing from the empty input click.
        assertEquals(java.util.Arrays.asList("right", "input:新名字", "bottom", "item1"), calls);
    }
}
