/*
 * Shows one image full screen from the URL passed as "TemplateName". invoke starts the screen in a
 * new task, and initView loads the image with Glide.
 */
package com.zendenor.ihr.userInfo.company.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.common.base.mvpbase.MvpBaseActivity;
import com.zendenor.ihr.R;
import com.zendenor.ihr.userInfo.company.Presenter.EnlargeImagePresenter;
import com.zendenor.ihr.userInfo.company.contract.EnlargeImageView;

public class EnlargeImageActivity extends MvpBaseActivity<EnlargeImagePresenter> implements EnlargeImageView {
    @Override
    public EnlargeImagePresenter initPresenter() {
        return new EnlargeImagePresenter(this);
    }

    @Override
    protected int setMvpView() {
        return R.layout.activity_enlarge_image;
    }

    @Override
    public void getCertificateInfo(String message) {

    }

    @Override
    protected String initTitle() {
        return " ";
    }

    ImageView ivEnlaege;
    RelativeLayout abs_title1;
    String url;
    int templateType;
    static final int TemplateType1 = 1;
    static final int TemplateType2 = 2;

    public static void invoke(Context context , int TemplateType, String TemplateName) {
        Intent intent = new Intent(context, EnlargeImageActivity.class);
        intent.putExtra("TemplateType", TemplateType);
        intent.putExtra("TemplateName", TemplateName);

        // This flag lets invoke start the screen from a Context that is not an Activity, which
        // Android otherwise rejects.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        ivEnlaege = (ImageView) getView(R.id.ivEnlaege);
        abs_title1 = (RelativeLayout) getView(R.id.abs_title1);

        url = getIntent().getStringExtra("TemplateName");
        templateType = getIntent().getIntExtra("TemplateType", 0);


        // Unlike EnlargeCompanyActivity, the empty or "a" case still hands url itself to Glide,
        // with the license sample only as the placeholder and no error image set. Any other URL
        // gets the certificate placeholder both while loading and on error. The extra must be
        // present, because url is dereferenced here.
        if(url.toString().isEmpty() || "a".equals(url)){
            Glide.with(this).load(url).placeholder(R.mipmap.license_sample).into(ivEnlaege);
        }else {
            Glide.with(this).load(url).placeholder(R.mipmap.certificateplaceholder).error(R.mipmap.certificateplaceholder).into(ivEnlaege);
        }

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
