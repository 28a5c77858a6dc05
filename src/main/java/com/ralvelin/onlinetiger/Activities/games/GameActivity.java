/*
 * Shows the menu of bet types for one game, titled with the game name taken from the launching
 * intent. Each tap fills one shared Bundle with a panna label and a game_type, plus game_name,
 * game_id, time_srt and location copied from the launch extras, then opens BidsActivity with that
 * Bundle. Jodi Digit, Half Sangam and Full Sangam first compare time_srt with the current clock
 * and show a Sneaker warning instead once that time has passed. onCreate must run before any
 * click, because it creates the Bundle, reads the extras and attaches the click listener.
 */
package com.ralvelin.onlinetiger.Activities.games;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.R;

import base.BaseActivity;

public final class GameActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Built once in onCreate and reused for every tap. Each launching branch rewrites the keys it
     * sets, so the next screen always gets the values from the latest tap.
     */
    public Bundle bidExtras;
    /**
     * Extras from the intent that opened this screen. They are read for game_name, game_id,
     * time_srt and location each time a bid screen is opened.
     */
    public Bundle intentExtras;
    public TextView screenTitle;
    public ImageView dpMotorIcon;
    public ImageView spMotorIcon;
    public ImageView singleDigitIcon;
    public ImageView jodiDigitIcon;
    public ImageView singlePannaIcon;
    public ImageView doublePannaIcon;
    public ImageView triplePannaIcon;
    public ImageView halfSangamIcon;
    public ImageView fullSangamIcon;
    public ImageView spDpTpIcon;
    public ImageView backIcon;


    /**
     * The lint suppression lets the method switch on R.id values, which the build tools may not
     * treat as compile-time constants.
     */
    @Override
    @SuppressLint( {"NonConstantResourceId"})
    public void onClick(View v) {
        // The clicked view's id chooses the switch branch below. Only the eleven views registered
        // in onCreate send clicks here.
        int id = v.getId();

        // This runs before the switch, even for the back icon. String.valueOf on an absent
        // "location" extra stores the text "null", not a null value.
        if (bidExtras != null) {
            bidExtras.putString("location", String.valueOf(intentExtras.get("location")));
        }
        switch (id) {
            // The label is "DP Motor", but game_type is "Double Pana". BidsActivity therefore gets
            // the motor label together with the plain double-pana type.
            case R.id.gameDpMotor:
                bidExtras.putString("panna", "DP Motor");
                if (bidExtras != null) {
                    bidExtras.putString("game_type", "Double Pana");
                }

                bidExtras.putInt("time_srt", intentExtras.getInt("time_srt"));
                bidExtras.putString("game_name", String.valueOf(intentExtras.get("game_name")));
                bidExtras.putString("game_id", intentExtras.getString("game_id"));

                // The extras are copied into a new Intent when the activity starts, so later edits
                // to bidExtras do not change this launch.
                startActivity((new Intent(this, BidsActivity.class))
                        .putExtras(bidExtras));

                break;
            // This is the only branch whose game_type ("SpDpTpMotors") is not one of the plain
            // pana or digit names.
            case R.id.gameSpDpTp:
                bidExtras.putString("panna", "SP DP TP");
                if (bidExtras != null) {
                    bidExtras.putString("game_type", "SpDpTpMotors");
                }
                bidExtras.putInt("time_srt", intentExtras.getInt("time_srt"));
                bidExtras.putString("game_name", String.valueOf(intentExtras.get("game_name")));
                bidExtras.putString("game_id", intentExtras.getString("game_id"));
                startActivity((new Intent(this, BidsActivity.class))
                        .putExtras(bidExtras));

                break;
            // This pairs the "SP Motor" label with the "Single Pana" game_type, the same way the
            // DP Motor branch pairs its label with "Double Pana".
            case R.id.gameSpMotor:
                bidExtras.putString("panna", "SP Motor");
                if (bidExtras != null) {
                    bidExtras.putString("game_type", "Single Pana");
                }

                bidExtras.putInt("time_srt", intentExtras.getInt("time_srt"));
                bidExtras.putString("game_name", String.valueOf(intentExtras.get("game_name")));
                bidExtras.putString("game_id", intentExtras.getString("game_id"));
                startActivity((new Intent(this, BidsActivity.class))
                        .putExtras(bidExtras));
                break;
            // Double Pana has no closing-time check, so a bid screen opens whatever time_srt
            // holds.
            case R.id.gamesDoublePannaIcon:

                if (bidExtras != null) {
                    bidExtras.putString("panna", "Double Pana");
                }

                if (bidExtras != null) {
                    bidExtras.putString("game_type", "Double Pana");
                }

                if (bidExtras != null) {
                    bidExtras.putInt("time_srt", intentExtras.getInt("time_srt"));
                }

                if (bidExtras != null) {
                    bidExtras.putString("game_name", String.valueOf(intentExtras.get("game_name")));
                }

                if (bidExtras != null) {
                    bidExtras.putString("game_id", intentExtras.getString("game_id"));
                }

                startActivity((new Intent(this, BidsActivity.class))
                        .putExtras(bidExtras));
                break;

            case R.id.gamesFullSangamIcon:
                // time_srt is in seconds; bids are allowed only while it is still ahead
                if (intentExtras.getInt("time_srt") * 1000L > System.currentTimeMillis()) {


                    bidExtras.putString("panna", "Full Sangam");
                    if (bidExtras != null) {
                        bidExtras.putString("game_type", "Full Sangam");
                    }
                    bidExtras.putString("game_name", String.valueOf(intentExtras.get("game_name")));
                    bidExtras.putInt("time_srt", intentExtras.getInt("time_srt"));
                    bidExtras.putString("game_id", intentExtras.getString("game_id"));
                    startActivity((new Intent(this, BidsActivity.class)).putExtras(bidExtras));
                    // The break sits inside each arm of this if/else, so neither arm falls through
                    // into the Half Sangam case.
                    break;
                } else {

                    // The warning replaces the navigation entirely. Nothing is stored in bidExtras
                    // when the session is closed.
                    Sneaker fullsnkr =Sneaker.with(this);
                    fullsnkr.setMessage("Open session is closed now.\nYou can't place bid!");
                    fullsnkr.sneakWarning();
                    break;
                }

            // This uses the same seconds-to-milliseconds check as Full Sangam. If it passes, the
            // five keys are written and BidsActivity opens; if not, a closed-session warning is
            // shown.
            case R.id.gamesHalfSangamIcon:

                if (intentExtras.getInt("time_srt") * 1000L > System.currentTimeMillis()) {


                    if (bidExtras != null) {
                        bidExtras.putString("panna", "Half Sangam");
                    }

                    if (bidExtras != null) {
                        bidExtras.putString("game_type", "Half Sangam");
                    }

                    if (bidExtras != null) {
                        bidExtras.putInt("time_srt", intentExtras.getInt("time_srt"));
                    }

                    if (bidExtras != null) {
                        bidExtras.putString("game_name", String.valueOf(intentExtras.get("game_name")));
                    }

                    if (bidExtras != null) {
                        bidExtras.putString("game_id", intentExtras.getString("game_id"));
                    }

                    startActivity((new Intent(this, BidsActivity.class))
                            .putExtras(bidExtras));

                } else {

                    Sneaker halfsnkr= Sneaker.with(this);
                    halfsnkr.setMessage("Open session is closed now.\nYou can't place bid!");
                    halfsnkr.sneakWarning();
                }

                // This single break after the if/else ends both paths of the Half Sangam case.
                break;

            // Jodi Digit is the only digit game that checks the closing time. Single Digit below
            // opens regardless.
            case R.id.gamesJodiDigitIcon:

                // For example, a time_srt one second in the future becomes 1000 ms more than now,
                // so the bid opens. Once now reaches that value, the else branch warns instead.
                if (intentExtras.getInt("time_srt") * 1000L > System.currentTimeMillis()) {


                    if (bidExtras != null) {
                        bidExtras.putString("panna", "Jodi Digit");
                    }

                    if (bidExtras != null) {
                        bidExtras.putString("game_type", "Jodi Digit");
                    }

                    if (bidExtras != null) {
                        bidExtras.putString("game_name", String.valueOf(intentExtras.get("game_name")));
                    }

                    if (bidExtras != null) {
                        bidExtras.putInt("time_srt", intentExtras.getInt("time_srt"));
                    }

                    if (bidExtras != null) {
                        bidExtras.putString("game_id", intentExtras.getString("game_id"));
                    }

                    startActivity(((new Intent(this, BidsActivity.class))
                            .putExtras(bidExtras)));
                } else {

                    Sneaker jodisnkr= Sneaker.with(this);
                    jodisnkr.setMessage("Open session is closed now.\nYou can't place bid!");
                    jodisnkr.sneakWarning();
                }
                break;

            // This has no time check. game_name is written before time_srt here, but the key order
            // has no effect on what the Bundle holds.
            case R.id.gamesSingleDigitIcon:

                if (bidExtras != null) {
                    bidExtras.putString("panna", "Single Digit");
                }

                if (bidExtras != null) {
                    bidExtras.putString("game_type", "Single Digit");
                }

                if (bidExtras != null) {
                    // If there are no launch extras, String.valueOf receives null and stores the
                    // text "null" as game_name.
                    bidExtras.putString("game_name", String.valueOf((intentExtras != null)? intentExtras.get("game_name"):null));
                }

                if (bidExtras != null) {
                    bidExtras.putInt("time_srt", intentExtras.getInt("time_srt"));
                }

                if (bidExtras != null) {
                    bidExtras.putString("game_id", intentExtras.getString("game_id"));
                }

                startActivity(((new Intent(this, BidsActivity.class))
                        .putExtras(bidExtras)));

                break;

            // The label and game_type are both "Single Pana". This makes it differ from the SP
            // Motor branch, which uses the same type with a different label.
            case R.id.gamesSinglePannaIcon:

                bidExtras.putString("panna", "Single Pana");

                if (bidExtras != null) {
                    bidExtras.putString("game_type", "Single Pana");
                }

                bidExtras.putInt("time_srt", intentExtras.getInt("time_srt"));
                bidExtras.putString("game_name", String.valueOf(intentExtras.get("game_name")));
                bidExtras.putString("game_id", intentExtras.getString("game_id"));
                startActivity(((new Intent(this, BidsActivity.class))
                        .putExtras(bidExtras)));

                break;
            // Triple Pana follows the Double Pana pattern with no closing-time check. It sends
            // "Triple Pana" as both the label and the type.
            case R.id.gamesTriplePannaIcon:

                if (bidExtras != null) {
                    bidExtras.putString("panna", "Triple Pana");
                }

                if (bidExtras != null) {
                    bidExtras.putString("game_type", "Triple Pana");
                }

                if (bidExtras != null) {
                    bidExtras.putInt("time_srt", intentExtras.getInt("time_srt"));
                }

                if (bidExtras != null) {
                    bidExtras.putString("game_name", String.valueOf(intentExtras.get("game_name")));
                }

                if (bidExtras != null) {
                    bidExtras.putString("game_id", intentExtras.getString("game_id"));
                }

                startActivity((new Intent(this, BidsActivity.class))
                        .putExtras(bidExtras));
                break;
            case R.id.imgback:
                // Going back is left to the back-press dispatcher, so any registered back
                // callbacks run as they would for the system back gesture.
                getOnBackPressedDispatcher().onBackPressed();
                break;
            // Any other id is ignored, so a click from an unexpected view does nothing.
            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the findViewById calls below, or they would find no views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);


        // A fresh Bundle is created each time the activity is created, so bid data from an earlier
        // instance is never carried over.
        bidExtras = new Bundle();

        // These extras supply game_name, game_id, time_srt and location for the title and every
        // bid launch.
        intentExtras = getIntent().getExtras();

        // Each lookup is cast to ImageView, so the layout ids must belong to ImageView-compatible
        // views or the cast will throw.
        singleDigitIcon = (ImageView) this.findViewById(R.id.gamesSingleDigitIcon);

        jodiDigitIcon = (ImageView) this.findViewById(R.id.gamesJodiDigitIcon);

        singlePannaIcon = (ImageView) this.findViewById(R.id.gamesSinglePannaIcon);

        doublePannaIcon = (ImageView) this.findViewById(R.id.gamesDoublePannaIcon);

        triplePannaIcon = (ImageView) this.findViewById(R.id.gamesTriplePannaIcon);

        halfSangamIcon = (ImageView) this.findViewById(R.id.gamesHalfSangamIcon);

        fullSangamIcon = (ImageView) this.findViewById(R.id.gamesFullSangamIcon);

        screenTitle = (TextView) this.findViewById(R.id.gamesScreenTitleTV);

        spMotorIcon = (ImageView) this.findViewById(R.id.gameSpMotor);
        dpMotorIcon = (ImageView) this.findViewById(R.id.gameDpMotor);
        spDpTpIcon = (ImageView) this.findViewById(R.id.gameSpDpTp);
        backIcon = (ImageView) this.findViewById(R.id.imgback);
        // Only the title lookup is guarded. A missing game_name extra would show the text "null".
        if (screenTitle != null) {
            screenTitle.setText(String.valueOf(intentExtras.get("game_name")));
        }
        // All eleven views share this activity as their listener, and onClick tells them apart by
        // view id.
        backIcon.setOnClickListener(this);
        singleDigitIcon.setOnClickListener(this);
        jodiDigitIcon.setOnClickListener(this);
        singlePannaIcon.setOnClickListener(this);
        doublePannaIcon.setOnClickListener(this);
        triplePannaIcon.setOnClickListener(this);
        halfSangamIcon.setOnClickListener(this);
        fullSangamIcon.setOnClickListener(this);
        spMotorIcon.setOnClickListener(this);
        dpMotorIcon.setOnClickListener(this);
        spDpTpIcon.setOnClickListener(this);


    }
}
