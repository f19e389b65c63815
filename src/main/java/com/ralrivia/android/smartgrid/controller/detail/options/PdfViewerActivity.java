/*
 * Displays a PDF file that is handed over in the launching intent. onCreate sets the layout, finds
 * the PDFView and reads the "PDF_OBJECT" extra, a serialized FileContentSuccessMessage. The file
 * path from that message is loaded into the viewer; without the message the activity finishes at
 * once. Each lifecycle, touch and configuration override first reports to the AppDynamics
 * InstrumentationCallbacks and then calls the superclass.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.BuildInfo;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.github.barteksc.pdfviewer.PDFView;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FileContentSuccessMessage;
import com.ralrivia.android.smartwp.R;

import java.io.File;

public class PdfViewerActivity extends Activity {

    PDFView pdfViewer;

    static {
        try {
            // Sets the instrumentation build flag when the class loads. Any Throwable is
            // swallowed, so class loading never fails here.
            if (!BuildInfo.appdynamicsGeneratedBuildId_41340695_655e_4575_9dd6_7b2e8515a6a8) {
                BuildInfo.appdynamicsGeneratedBuildId_41340695_655e_4575_9dd6_7b2e8515a6a8 = true;
            }
        } catch (Throwable e) {}
    }

    @Override
    @SuppressWarnings("deprecation")

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The instrumentation call comes before super.onCreate; the other overrides below keep the
        // same report-then-super order.
        InstrumentationCallbacks.onCreateCalled(this, savedInstanceState);
        super.onCreate(savedInstanceState);

        // The layout must contain a view with id pdfView, which the cast on the next line expects
        // to be a PDFView.
        setContentView(R.layout.pdvviewer);
        pdfViewer=(PDFView)findViewById(R.id.pdfView);
        // Reads the extra only after pdfViewer is assigned, because loading the file uses it.
        getBundleData();
    }

    private void getBundleData() {
        // getExtras is read without a null check, so the launching intent must carry extras that
        // include the "PDF_OBJECT" entry.
        Bundle bundleExtra = getIntent().getExtras();
        FileContentSuccessMessage fileContentSuccessMessage =(FileContentSuccessMessage) bundleExtra.getSerializable("PDF_OBJECT");
        if(fileContentSuccessMessage!=null){
            if(fileContentSuccessMessage.getFile().getAbsolutePath()!=null){
                // A new File is built from the absolute path, and load() starts rendering the
                // document into the viewer.
                pdfViewer.fromFile(new File(fileContentSuccessMessage.getFile().getAbsolutePath())).load();
            }else{
                finish();
            }

        }else{
            // Without a message there is nothing to show, so the activity closes itself.
            finish();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        InstrumentationCallbacks.dispatchTouchEventCalled(this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        InstrumentationCallbacks.onConfigurationChangedCalled(this, configuration);
        super.onConfigurationChanged(configuration);
    }

    @Override
    protected void onDestroy() {
        InstrumentationCallbacks.onDestroyCalled(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        InstrumentationCallbacks.onPauseCalled(this);
        super.onPause();
    }

    @Override
    protected void onRestart() {
        InstrumentationCallbacks.onRestartCalled(this);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        InstrumentationCallbacks.onResumeCalled(this);
        super.onResume();
    }

    @Override
    protected void onStart() {
        InstrumentationCallbacks.onStartCalled(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        InstrumentationCallbacks.onStopCalled(this);
        super.onStop();
    }
}
