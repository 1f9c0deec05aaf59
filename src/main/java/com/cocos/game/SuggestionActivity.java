/*
 * Runs a feedback form where the user picks a category from a popup, fills phone, message, title
 * and mail fields, and attaches up to three images before submitting. Each image comes from the
 * system gallery once storage permission is held. The image is size-checked and previewed with
 * Glide. The app then fetches temporary STS credentials from the backend and uploads the image to
 * OSS asynchronously. Uploaded object keys fill three slot fields in order and are joined into one
 * comma-separated string that the commit handler form-posts with the typed fields and category.
 * The isUpdating flag blocks new picks during an upload, and isUpdateSuggestion blocks a second
 * submit while one is pending.
 */
package com.cocos.game;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.sdk.config.ApiConfig;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.signer.SignVersion;
import com.bumptech.glide.Glide;
import com.common.sdk.bean.AuthBean;
import com.common.sdk.bean.FeatureListBean;
import com.common.sdk.bean.LogBean;
import com.common.sdk.network.HttpCallback;
import com.common.sdk.network.HttpProxy;
import com.common.sdk.util.DateUtil;
import com.common.sdk.util.GetParamUtil;
import com.common.sdk.util.JsonUtil;
import com.common.sdk.util.LogUtils;
import com.common.sdk.util.PopWindowUtil;
import com.common.sdk.util.SPUtils;
import com.common.sdk.util.StringUtil;
import com.common.sdk.util.ToastUtil;
import com.qmhjt.quanminhuajiantou.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * EasyPermissions delivers permission results to onPermissionsGranted and onPermissionsDenied
 * through the interface implemented here, once onRequestPermissionsResult forwards them.
 */
public class SuggestionActivity extends Activity implements EasyPermissions.PermissionCallbacks {
    ConstraintLayout mClRoot;

    EditText mEtPhone;

    EditText mEtMessage;

    EditText mEtMail;

    EditText mEtTitle;

    TextView mTvCommit;

    ImageView mIvSelect1;

    ImageView mIvSelect2;

    ImageView mIvSelect3;

    TextView mTvTips;


    /**
     * Bound in initView, but the category popup is opened from mTvTypeContent, not from this
     * container.
     */
    ConstraintLayout mClType;

    /**
     * Shows the chosen category label and is the anchor the category popup drops down from.
     */
    TextView mTvTypeContent;

    /**
     * Matched in onActivityResult so that only results from the gallery pick are handled.
     */
    private static final int REQUEST_PICK_IMAGE = 1;
    private static final int REQUEST_PERMISSION = 2;
    /**
     * Holds the path of the most recent pick, which GetAuthDataSuccess reads as the file to
     * upload.
     */
    private String imagePath = null;

    /**
     * Asks the content resolver for the DATA column of the picked URI and returns the first row's
     * value. It returns null when the query yields no cursor or no rows, and closes the cursor on
     * both paths.
     */
    private String getRealPathFromUri(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            cursor.close();
            return path;
        }
        // Reached only when the cursor exists but has no first row, so it still has to be
        // released.
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }
    /**
     * Set to this in onCreate before any listener can fire; requestPermission and showChoiceWindow
     * use it.
     */
    Context mContext;
    /**
     * Comma-joined object keys of all uploaded images in slot order, e.g. "k1" then "k1,k2" then
     * "k1,k2,k3". The commit handler refuses to submit while this is empty.
     */
    String updateImageUrl;
    /**
     * Per-slot object keys. The first empty slot decides both which ImageView gets the preview and
     * which slot a finished upload fills.
     */
    String updateImageUrl1;
    String updateImageUrl2;
    String updateImageUrl3;

    /**
     * Built on the first showChoiceWindow call and kept for later calls.
     */
    PopupWindow choicePop;
    View choiceView;
    /**
     * Caches the option views of the inflated popup so they are looked up only once.
     */
    ChoiceViewHolder choicePopViewHolder;

    /**
     * Finds the five category option TextViews inside the popup layout passed in.
     */
    public static class ChoiceViewHolder {

        public TextView featureOption;
        public TextView bugOption;
        public TextView contentOption;
        public TextView accountOption;
        public TextView otherOption;

        public ChoiceViewHolder(View view) {
            featureOption = view.findViewById(R.id.tv_feature);
            bugOption = view.findViewById(R.id.tv_bug);
            contentOption = view.findViewById(R.id.tv_content);
            accountOption = view.findViewById(R.id.tv_account);
            otherOption = view.findViewById(R.id.tv_other);

        }
    }

    @SuppressLint("SetTextI18n")
    private void showChoiceWindow() {
        if (choiceView == null) {
            choiceView = StringUtil.getView(R.layout.pop_suggestion_type, this);
            choicePopViewHolder = new ChoiceViewHolder(choiceView);
        }
        choicePopViewHolder.featureOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != choicePop) {
                    choicePop.dismiss();
                }
                mTvTypeContent.setText("功能建议");
                // The value stored here is sent as the category in postSuggestion when the form is
                // committed.
                suggestionType = 1;
            }
        });
        choicePopViewHolder.bugOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != choicePop) {
                    choicePop.dismiss();
                }
                mTvTypeContent.setText("程序错误");
                suggestionType = 2;
            }
        });
        choicePopViewHolder.contentOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != choicePop) {
                    choicePop.dismiss();
                }
                mTvTypeContent.setText("内容问题");
                suggestionType = 3;
            }
        });
        choicePopViewHolder.accountOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != choicePop) {
                    choicePop.dismiss();
                }
                mTvTypeContent.setText("账号问题");
                suggestionType = 4;
            }
        });
        choicePopViewHolder.otherOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != choicePop) {
                    choicePop.dismiss();
                }
                mTvTypeContent.setText("其他");
                suggestionType = 5;
            }
        });

        //显示窗口
        if (choicePop == null) {
            // The first call builds the popup through PopWindowUtil with wrap-content sizing.
            // Later calls skip building and go straight to showAsDropDown, anchored on
            // mTvTypeContent with a zero offset.
            choicePop = PopWindowUtil.getInstance().makePopupWindow(mContext, choiceView, ViewGroup.LayoutParams.WRAP_CONTENT, true).showAsDropDown(mContext, mTvTypeContent, 0);

        } else {
            choicePop = PopWindowUtil.getInstance().showAsDropDown(mContext, mTvTypeContent, 0);
        }

    }

    /**
     * Request code handed to EasyPermissions; the callbacks below do not check which code they
     * receive.
     */
    private static final int writeNum = 321; // 开启相册权限申请code


    /**
     * Shared by all three image slots. While an upload is running it only shows a toast; otherwise
     * it moves on to the permission check or the gallery.
     */
    View.OnClickListener addImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isUpdating) {
                ToastUtil.show("正在上传已选择图片，请稍后");
                return;
            }
            requestPermission();
        }
    };
    /**
     * Set true right before asyncPutObject and cleared in both OSS completion callbacks.
     */
    boolean isUpdating = false;

    /**
     * If both storage permissions are already held, it opens the gallery pick directly. Otherwise
     * EasyPermissions shows the rationale string and asks, and onPermissionsGranted opens the
     * picker afterwards.
     */
    public void requestPermission() {
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        }; // 权限数组
        // 判断是否缺乏指定权限
        if (!EasyPermissions.hasPermissions(mContext, permissions)) {
            String des = getResources().getString(R.string.permission_rationale);
            // The cast holds because mContext is the activity itself.
            EasyPermissions.requestPermissions((Activity) mContext, des, writeNum, permissions);
        } else {
            //权限已允许，进行相册访问
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Launches the same gallery pick that requestPermission starts when the permissions were
        // already held.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Denial only shows a toast; no image slot changes.
        ToastUtil.show(getResources().getString(R.string.permission_denied));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, EasyPermissions would never call the granted or denied
        // callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    /**
     * Handles only a successful gallery pick. A null intent, URI or resolved path ends the method
     * without any message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // 这里的 `uri` 是指向图片文件的 Uri
                    imagePath = getRealPathFromUri(uri);


                    if (imagePath != null) {
                        File file = new File(imagePath);
                        // The limit is 5 * 1024 * 1000 = 5,120,000 bytes, so a 4,000,000-byte file
                        // passes and a 6,000,000-byte file gets the size toast instead.
                        if (file.exists() && file.length() < 5 * 1024 * 1000) {
                            // The preview appears before the upload finishes. For example, with
                            // slot 1's key set and slot 2's empty, the image shows in mIvSelect2.
                            // If the upload then fails, slot 2's key stays empty, so the next pick
                            // previews into the same view.
                            if (TextUtils.isEmpty(updateImageUrl1)) {
                                Glide.with(this).load(uri).into(mIvSelect1);
                            } else if (TextUtils.isEmpty(updateImageUrl2)) {
                                Glide.with(this).load(uri).into(mIvSelect2);
                            } else if (TextUtils.isEmpty(updateImageUrl3)) {
                                Glide.with(this).load(uri).into(mIvSelect3);
                            }
                            // Each picked image first fetches short-lived STS credentials, then
                            // uploads with them in GetAuthDataSuccess. A failure shows the upload
                            // failure toast.
                            final String pickedPath = imagePath;
                            HttpProxy.obtain().get(ApiConfig.domainUrl + "/iap/app/oss/sts/upload/auth", GetParamUtil.NoParam(), new HttpCallback<AuthBean>() {


                                @Override
                                public void onFail(String error_code, String error_msg) {
                                    LogUtils.d("");
                                    ToastUtil.show("图片上传失败,请重新选择后上传");
                                }

                                @Override
                                public void onSuccess(AuthBean authBean, int total) {
                                    // The path of this pick, as a later pick may have set the field.
                                    imagePath = pickedPath;
                                    GetAuthDataSuccess(authBean);
                                }

                                @Override
                                public void onSuccessMessage(String msg) {
                                }

                            });
                        } else {
                            ToastUtil.show("图片质量过大，请重新选择");
                        }
                    }


                }


            }


        }
    }


    public void GetAuthDataSuccess(AuthBean authBean) {

        // The endpoint host is built from the region returned with the credentials.
        String endpoint = "https://" + authBean.getRegion() + ".aliyuncs.com";

// 构造OSSClient实例。


        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(authBean.getAccessKeyId(), authBean.getAccessKeySecret(), authBean.getSecurityToken());

        ClientConfiguration conf = new ClientConfiguration();

        // V4 signing works with the region, which is why the client's region is set right after
        // construction.
        conf.setSignVersion(SignVersion.V4);
        OSSClient oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
        oss.setRegion(authBean.getRegion());

        // Blocks further picks from this point until one of the completion callbacks runs.
        isUpdating = true;
        // Object key is bucket name, the fixed folder, device id, then current millis and ".jpg".
        // For example, bucket "b", device "d" and millis 123 give "b/suggestionImage/d123.jpg".
        // The file is read from imagePath.
        PutObjectRequest put = new PutObjectRequest(authBean.getBucketName(), authBean.getBucketName() + "/suggestionImage/" + GetParamUtil.getDeviceId() + System.currentTimeMillis() + ".jpg", imagePath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogUtils.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);

            }
        });
        // The view changes in these callbacks are posted with post() rather than applied directly.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                isUpdating = false;
                LogUtils.d("PutObject", "UploadSuccess");

                LogUtils.d("ETag", result.getETag());
                LogUtils.d("RequestId", result.getRequestId());
                // The first empty slot takes the key. Slot 1 reveals the second image view, slot 2
                // reveals the third, and slot 3 only disables its own view, so at most three
                // images are attached.
                if (TextUtils.isEmpty(updateImageUrl1)) {
                    updateImageUrl1 = request.getObjectKey();
                    mIvSelect2.post(new Runnable() {
                        @Override
                        public void run() {
                            mIvSelect1.setClickable(false);
                            mIvSelect2.setVisibility(View.VISIBLE);
                        }
                    });
                    // The first key replaces updateImageUrl outright; the later branches append
                    // with a leading comma.
                    updateImageUrl = request.getObjectKey();
                } else if (TextUtils.isEmpty(updateImageUrl2)) {
                    updateImageUrl2 = request.getObjectKey();
                    mIvSelect2.setClickable(false);
                    mIvSelect3.post(new Runnable() {
                        @Override
                        public void run() {
                            mIvSelect2.setClickable(false);
                            mIvSelect3.setVisibility(View.VISIBLE);
                        }
                    });
                    updateImageUrl = updateImageUrl + "," + request.getObjectKey();
                } else if (TextUtils.isEmpty(updateImageUrl3)) {
                    updateImageUrl3 = request.getObjectKey();
                    mIvSelect3.setClickable(false);
                    updateImageUrl = updateImageUrl + "," + request.getObjectKey();


                }
            }


            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Clears the upload flag so the user can pick again. The slot keys stay unchanged,
                // so a retry fills the same slot.
                isUpdating = false;
                ToastUtil.show("图片上传失败,请重新选择后上传");
                // Request exception
                if (clientException != null) {
                    // Client exception
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // Service exception
                    LogUtils.e("ErrorCode", serviceException.getErrorCode());
                    LogUtils.e("RequestId", serviceException.getRequestId());
                    LogUtils.e("HostId", serviceException.getHostId());
                    LogUtils.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Shows the server's error text and clears the submit flag so the form can be sent again.
     */
    public void PostSuggestionFailure(String msg) {
        ToastUtil.show(msg);
        isUpdateSuggestion = false;
    }

    /**
     * Set just before the form post and cleared by both the success and failure handlers, so a
     * second tap during the request is refused.
     */
    boolean isUpdateSuggestion = false;
    /**
     * Filled from the launch config's customer instructions in initData; it stays null if that
     * parsing throws.
     */
    String tips;

    /**
     * Shows a fixed toast whatever msg holds, then clears the flag. It closes the page only if the
     * activity was not destroyed while the request was pending.
     */
    public void PostSuggestionSuccess(String msg) {
        ToastUtil.show("已收到您的反馈，我们将在1个工作日内完成处理");
        isUpdateSuggestion = false;
        if(!isDestroyed()) {
            onBackPressed();
        }
    }


    /**
     * Allocates a buffer sized from file.length() cast to int, fills it with a single read call
     * and closes the stream.
     */
    public byte[] fileToByteArray(File file) throws IOException {

        FileInputStream fileInputStream = new FileInputStream(file);

        byte[] bytes = new byte[(int) file.length()];

        fileInputStream.read(bytes);

        fileInputStream.close();

        return bytes;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the stored feature JSON; the nested launch-config value is itself a JSON string
        // parsed again inside the try.
        String json = SPUtils.get("FeatureBean", "");
        FeatureListBean featureListBean = JsonUtil.createGson().fromJson(json, FeatureListBean.class);

        // Stays false when any step inside the try throws, so a missing or unreadable config
        // leaves screenshots blocked.
        boolean screenshotSwitch = false;//是否允许截屏
        try {
            FeatureListBean.LaunchConfig.Data data = JsonUtil.createGson().fromJson(featureListBean.getLaunchConfig().getValue(), FeatureListBean.LaunchConfig.Data.class);
            screenshotSwitch = data.isScreenshotSwitch();
        } catch (Exception exception) {
        }
        if (!screenshotSwitch) {//不允许截屏
            //禁止截屏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        // The layout must be set before initView, because initView looks its views up with
        // findViewById.
        setContentView(R.layout.activity_suggestion);
        mContext = this;
        initView();
        initData();
    }

    /**
     * Parses the same stored config as onCreate, this time for the tips text shown above the form.
     */
    public void initData() {
        //tips
        String json = SPUtils.get("FeatureBean", "");
        FeatureListBean featureListBean = JsonUtil.createGson().fromJson(json, FeatureListBean.class);
        try {
            FeatureListBean.LaunchConfig.Data data = JsonUtil.createGson().fromJson(featureListBean.getLaunchConfig().getValue(), FeatureListBean.LaunchConfig.Data.class);
            tips = data.getCustomerInstructions();
        } catch (Exception exception) {

        }
        // If parsing failed, tips is null and the TextView shows nothing.
        mTvTips.setText(tips);


    }


    /**
     * Starts at 1, the value the first option in the category popup sets, until the user picks
     * another category.
     */
    int suggestionType = 1;

    /**
     * Posts a page_show log event on EventBus, then binds the views and sets every listener the
     * form needs.
     */
    public void initView() {
        LogBean logBean = new LogBean("page_show");
        logBean.setPage_title("问题反馈页面");
        logBean.setResult("第" + GetParamUtil.getInstallDays() + "天");
        // The referer label depends only on whether the stored install date string equals today's
        // date string.
        logBean.setReferer(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
        EventBus.getDefault().post(logBean);
        mEtPhone = findViewById(R.id.et_phone);
        mEtMessage = findViewById(R.id.et_message);
        mEtTitle = findViewById(R.id.et_title);
        mEtMail = findViewById(R.id.et_mail);
        mIvSelect1 = findViewById(R.id.iv_select1);
        mIvSelect2 = findViewById(R.id.iv_select2);
        mIvSelect3 = findViewById(R.id.iv_select3);
        mTvTips = findViewById(R.id.tv_tips);


        mTvCommit = findViewById(R.id.tv_commit);
        mTvTypeContent = findViewById(R.id.tv_type_content);
        mClType = findViewById(R.id.cl_type);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }

        });
        // Checks run in this order: message, phone length, pending submit, title, mail, then at
        // least one uploaded image. The first failing check shows its toast and stops the submit.
        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(mEtMessage.getText())) {
                    ToastUtil.show("请描述您的问题");
                    return;

                }

                // Only the length is checked, so any 11 characters pass, e.g. "12345678901".
                if (mEtPhone.getText().toString().length() != 11) {
                    ToastUtil.show("请填入正确的手机号");

                    return;
                }
                if (isUpdateSuggestion) {
                    ToastUtil.show("正在反馈您的问题，请稍候");

                    return;
                }
                if (TextUtils.isEmpty(mEtTitle.getText())) {
                    ToastUtil.show("请填写问题标题");
                    return;
                }
                if (TextUtils.isEmpty(mEtMail.getText())) {
                    ToastUtil.show("请填写邮箱");
                    return;
                }
                if (TextUtils.isEmpty(updateImageUrl)) {
                    ToastUtil.show("请上传至少一张照片");
                    return;
                }
                isUpdateSuggestion = true;
                // Phone and message are trimmed before sending, while mail and title are sent
                // exactly as typed.
                HttpProxy.obtain().formPost(ApiConfig.domainUrl + "/iap/app/iaa/feedback/opinionFeedback",
                        GetParamUtil.postSuggestion(mEtPhone.getText().toString().trim(), mEtMessage.getText().toString().trim(), updateImageUrl, mEtMail.getText().toString(), mEtTitle.getText().toString(), suggestionType), new HttpCallback<String>() {

                            @Override
                            public void onSuccess(String s, int total) {
                                // Both success callbacks lead to the same handler, so either one
                                // closes the page.
                                PostSuggestionSuccess(s);
                            }

                            @Override
                            public void onSuccessMessage(String msg) {
                                PostSuggestionSuccess(msg);
                            }

                            @Override
                            public void onFail(String error_code, String error_msg) {
                                PostSuggestionFailure(error_msg);
                            }

                        });

            }

        });
        // The second and third image views become visible only after the upload into the slot
        // before them succeeds.
        mIvSelect1.setOnClickListener(addImageClickListener);
        mIvSelect2.setOnClickListener(addImageClickListener);
        mIvSelect3.setOnClickListener(addImageClickListener);
        // The button starts selected to match the empty form. The watchers below keep it selected
        // while any text field is incomplete.
        mTvCommit.setSelected(true);
        mEtMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The same condition is used in all four watchers, so editing any one field
                // re-evaluates all four. Uploaded images are not part of it, so the commit click
                // can still refuse for a missing image.
                mTvCommit.setSelected(TextUtils.isEmpty(mEtMessage.getText()) || mEtPhone.getText().toString().length() != 11 || TextUtils.isEmpty(mEtTitle.getText()) || TextUtils.isEmpty(mEtMail.getText()));

            }
        });

        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mTvCommit.setSelected(TextUtils.isEmpty(mEtMessage.getText()) || mEtPhone.getText().toString().length() != 11 || TextUtils.isEmpty(mEtTitle.getText()) || TextUtils.isEmpty(mEtMail.getText()));

            }
        });
        mEtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mTvCommit.setSelected(TextUtils.isEmpty(mEtMessage.getText()) || mEtPhone.getText().toString().length() != 11 || TextUtils.isEmpty(mEtTitle.getText()) || TextUtils.isEmpty(mEtMail.getText()));

            }
        });
        mEtMail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mTvCommit.setSelected(TextUtils.isEmpty(mEtMessage.getText()) || mEtPhone.getText().toString().length() != 11 || TextUtils.isEmpty(mEtTitle.getText()) || TextUtils.isEmpty(mEtMail.getText()));

            }
        });
        // Tapping the category label opens the category popup below it.
        mTvTypeContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChoiceWindow();
            }

        });


    }

}
