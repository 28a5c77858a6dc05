/*
 * Fills the referral screen with the description text and referral code from the home data
 * singleton. It then attaches a click handler to each of its seven buttons. Every handler is a
 * ReferClickListener holding this activity and a distinct integer from 0 to 6. One listener class
 * therefore serves every button, and the number it is given tells the buttons apart.
 */
package com.ralvelin.onlinetiger.Activities.Refer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import referrals.ReferClickListener;

import com.ralvelin.onlinetiger.Models.HomeDataModel;
import com.ralvelin.onlinetiger.R;

import kotlin.jvm.internal.Intrinsics;

public final class ReferActivity extends AppCompatActivity {
   /**
    * Set to 0 in the static initializer below and used as the back button's code.
    */
   public static final int DEFAULT_VALUE;
   public TextView shareDescription;
   public TextView referCodeTv;
   public LinearLayout myReferralsBtn;
   public AppCompatButton otherShareBtn;
   public ImageView copyButton;
   public ImageView backBtn;
   public ImageView messengerBtn;
   public ImageView facebookBtn;
   public ImageView whatsAppBtn;

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.activity_refer);
      View view = this.findViewById(R.id.referral_description);
      this.shareDescription = (TextView)view;
      view = this.findViewById(R.id.referCodeTv);
      this.referCodeTv = (TextView)view;
      view = this.findViewById(R.id.refer_otherShareBtn);
      this.otherShareBtn = (AppCompatButton)view;
      view = this.findViewById(R.id.toolbar_myReferralsBtn);
      this.myReferralsBtn = (LinearLayout)view;
      view = this.findViewById(R.id.referWhatsappBtn);
      this.whatsAppBtn = (ImageView)view;
      view = this.findViewById(R.id.referFacebookBtn);
      this.facebookBtn = (ImageView)view;
      view = this.findViewById(R.id.referMessengerBtn);
      this.messengerBtn = (ImageView)view;
      view = this.findViewById(R.id.referCopyBtn);
      this.copyButton = (ImageView)view;
      view = this.findViewById(R.id.imgback);
      this.backBtn = (ImageView)view;
      TextView textView = this.shareDescription;
      HomeDataModel homeData = HomeDataModel.Companion.getInstance();
      // The home data must already be loaded when this screen opens, or checkNotNull throws a
      // NullPointerException; the instance is fetched again, with the same check, for the referral
      // code.
      Intrinsics.checkNotNull(homeData);
      textView.setText(homeData.getDisplay_referral_content());
      textView = this.referCodeTv;
      homeData = HomeDataModel.Companion.getInstance();
      Intrinsics.checkNotNull(homeData);
      textView.setText(homeData.getReferral_code());
      // Codes run back 0, other share 1, my referrals 2, WhatsApp 3, Facebook 4, Messenger 5, copy
      // 6, so giving two buttons the same number gives them the same listener state.
      this.backBtn.setOnClickListener(new ReferClickListener(this, ReferActivity.DEFAULT_VALUE));
      this.otherShareBtn.setOnClickListener(new ReferClickListener(this, 1));
      this.myReferralsBtn.setOnClickListener(new ReferClickListener(this, 2));
      this.whatsAppBtn.setOnClickListener(new ReferClickListener(this, 3));
      this.facebookBtn.setOnClickListener(new ReferClickListener(this, 4));
      this.messengerBtn.setOnClickListener(new ReferClickListener(this, 5));
      this.copyButton.setOnClickListener(new ReferClickListener(this, 6));
   }

   static {
      DEFAULT_VALUE = 0;
   }
}
