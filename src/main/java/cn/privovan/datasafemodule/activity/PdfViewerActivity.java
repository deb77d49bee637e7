/*
 * PDF viewer that draws a user watermark over a DocView and hands filePath to the presenter's
 * permission check. The presenter's result then comes back as one of two calls. loadNormalFile
 * opens mInputFile as it is. loadSourceFile opens the file it is given and then calls
 * deleteSourceFile. Both calls open the document with the same DocView arguments.
 */
package cn.privovan.datasafemodule.activity;

import android.os.Bundle;
import android.text.TextUtils;

import cn.privovan.datasafemodule.R;
import cn.privovan.datasafemodule.presenter.PdfViewerPresenter;
import cn.privovan.datasafemodule.widget.WaterMarkBg;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.drarivel.lib.doc.bean.DocEngine;
import com.drarivel.lib.doc.bean.FileType;
import com.drarivel.lib.doc.widget.DocView;
import com.js.lib_cache.config.CommonData;
import com.js.lib_common.toolbar.BaseToolBar;
import com.js.lib_common.util.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the PDF at filePath (protected or plain) through the shared file-open flow, watermarked.
 */
@Route(path = "/yingmodule/laibu_pdf_viewer")
public class PdfViewerActivity extends AbsFileOpenActivity<PdfViewerPresenter> {
    @Autowired
    public String filePath;
    private DocView mDocView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
        mDocView = findViewById(R.id.mDocView);
        if (CommonData.user != null) {
            List<String> labels = new ArrayList<>();
            // The watermark has a single line: the nickname, an underscore and the current time
            // string. With no user, no watermark is drawn.
            labels.add(CommonData.user.nickname + "_" + TimeUtils.getCurTimeStr());
            // Set as the foreground, so the watermark draws over the document content.
            mDocView.setForeground(new WaterMarkBg(this, labels, -30, 16));
        }
        baseToolBar = ((BaseToolBar) getToolBar()).setMiddleText("预览");

        // With an empty filePath nothing is opened and no permission check runs.
        if (!TextUtils.isEmpty(filePath)) {
            mInputFile = new File(filePath);
            // The last argument is true only on a fresh start, not when the activity is restored
            // from saved state.
            getPresenter().checkFilePermission(filePath, isPreview, savedInstanceState == null);
        }
    }

    @Override
    protected PdfViewerPresenter createPresenter() {
        return new PdfViewerPresenter(this);
    }

    @Override
    public void loadNormalFile() {
        super.loadNormalFile();
        // Reads mInputFile, so it depends on onCreate having set that field from filePath.
        mDocView.openDoc(this, mInputFile.getAbsolutePath(), 3, FileType.PDF, false, DocEngine.INTERNAL);
    }

    @Override
    public void loadSourceFile(File sourceFile) {
        super.loadSourceFile(sourceFile);
        // mSourceFile is stored before deleteSourceFile is called.
        mSourceFile = sourceFile;
        mDocView.openDoc(this, sourceFile.getAbsolutePath(), 3, FileType.PDF, false, DocEngine.INTERNAL);
        deleteSourceFile();
    }
}
