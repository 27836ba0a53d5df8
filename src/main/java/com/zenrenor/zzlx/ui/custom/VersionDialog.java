/*
 * Dialog that presents a version update and reports the user's choice to a VersionListener. The
 * setters only store the name, the content and the force flag, and onStart copies them into the
 * views each time the dialog is shown, so they must be set before show(), and later changes appear
 * only on the next show. After the user taps update, the caller drives the download display
 * through updateProgress, downFinish and downFailed. Those methods touch the views, so they work
 * only after onCreate has run.
 */
package com.zenrenor.zzlx.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenrenor.zzlx.R;

/**
 * Version update dialog. Name, content and the forced flag are kept until the dialog is shown;
 * a forced update has no cancel.
 */
public class VersionDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    TextView mVersionNameTv;
    TextView mVersionContentTv;
    ProgressBar mVersionPb;
    TextView mUpdateTv;
    TextView mCancelTv;
    /**
     * Must be set before the user can tap a button, since onClick calls it without a null check.
     */
    public VersionListener versionListener;

    private String versionName;
    private String versionContent;
    /**
     * 1 hides the cancel button; any other value, including the default 0, shows it.
     */
    private int isForceUpdate;

    public VersionDialog(Context context) {
        super(context);
        mContext = context;
    }

    public VersionDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    private void initView(){
        mVersionNameTv = findViewById(R.id.tv_version_name);
        mVersionContentTv = findViewById(R.id.tv_version_content);
        mVersionPb = findViewById(R.id.pb_version);
        mUpdateTv = findViewById(R.id.tv_version_update);
        mCancelTv = findViewById(R.id.tv_version_cancel);
        mUpdateTv.setOnClickListener(this);
        mCancelTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_version_update:
                // The bar is only made visible; each further tap calls versionUpdate again, which
                // is how the retry offered by downFailed works.
                mVersionPb.setVisibility(View.VISIBLE);
                versionListener.versionUpdate();
                break;
            case R.id.tv_version_cancel:
                // The listener hears the cancel before the dialog closes.
                versionListener.cancelUpdate();
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.version_dialog);
        // Touches outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A null versionName is printed as the text "null", because string concatenation converts
        // it.
        mVersionNameTv.setText("发现新版本 " + versionName);
        mVersionContentTv.setText(versionContent);
        // Recomputed on every show, so a flag changed between shows takes effect.
        mCancelTv.setVisibility(isForceUpdate == 1 ? View.GONE : View.VISIBLE);
    }

    //点击更新、取消监听
    public interface VersionListener{
        void versionUpdate();
        void cancelUpdate();
    }

    public void setVersionListener(VersionListener listener){
        versionListener = listener;
    }

    public void setVersionName(String versionName){
        this.versionName = versionName;
    }

    public void setVersionContent(String versionContent){
        this.versionContent = versionContent;
    }

    //1 强制更新，不能取消
    public void setIsForceUpdate(int isForceUpdate){
        this.isForceUpdate = isForceUpdate;
    }

    //更新下载进度
    public void updateProgress(int progress){
        // Called with 42, the label reads "下载中 42%"; both views are touched, so this must run on
        // the main thread.
        mVersionPb.setProgress(progress);
        mUpdateTv.setText("下载中 " + progress + "%");
    }

    public void downFinish(){
        // Sets the bar to 100 whatever progress was last reported.
        mVersionPb.setProgress(100);
        mUpdateTv.setText("下载完成");
    }

    //下载失败，可再点击重试
    public void downFailed(){
        // Only the label changes; the bar keeps its last progress and stays visible.
        mUpdateTv.setText("下载失败，点击重试");
    }
}
