/*
 * Builds one page of a swipeable lock screen, choosing its layout from the stored "ChangeStyle"
 * preference and from the page number passed through create. Page 1 is a clock page in both style
 * branches: it shows the time, the date, missed-call and unread-message counts read from static
 * fields of SecurityPasscodeSlideActivity, and a shimmering custom caption. Other pages show
 * either the nonepasscode layout, when the style is "none", or a four-digit keypad. Keypad digits
 * append to a TextView whose TextWatcher redraws four indicator dots, locks the digits at four
 * characters and checks the entry against the stored "passlala" value. A match opens
 * Act_Security_Que, and a miss clears the entry and shakes the dots. All settings come from the
 * private "MyPref" SharedPreferences.
 */
package com.torvora.outerspace.lockscreen.outerlockscreen;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Each instance renders one page; the page number is fixed at creation through the argument
 * bundle, and together with the stored style it decides which layout onCreateView inflates.
 */
@SuppressLint("NewApi")
public class SecurityPasscodePageFragment extends Fragment{

    /**
     * Bundle key under which create stores the page number and onCreate reads it back.
     */
    public static final String ARG_PAGE = "page";

    /**
     * Assigned only when this instance inflates page 1; on other pages both stay null, so outside
     * code touching them has to check the page first.
     */
    public TextView txt_time;
    public TextView txt_call;

    private int mPageNumber;
    String temppass="",passinstall="",bg="";

    //passcode
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    /**
     * Loaded from the app's assets each time a page with text is built; clock1 is the face set on
     * the labels and keypad buttons.
     */
    Typeface clock,clock1;
    /**
     * Four indicator images in the passcode layout, switched between the openpass and feelpass
     * drawables to show how many digits have been typed so far.
     */
    private ImageView img_openpass1,img_openpass2,img_openpass3,img_openpass4;
    /**
     * text_passcode holds the digits typed so far and drives the TextWatcher; enterpassword is the
     * prompt label, which also reacts to taps.
     */
    private TextView text_passcode,enterpassword;
    private LinearLayout passcodeanim;
    private String pass;
    private Button btn0,btn1,btn2,btn3,btn4,btn5,btn6,btn7,btn8,btn9,btn_back,btn_delet;
    private String vibrate,none_passcode;
    Shimmer shimmer;
    /**
     * The prompt's tap handler only acts when this equals 5, and then resets it to 0.
     */
    int worngpasscode=0;
    String conform;

    /**
     * Factory that stores pageNumber in the argument bundle; onCreate reads it without a null
     * check, so a fragment built with the plain constructor and no arguments gets null from
     * getArguments() and fails there.
     */
    @SuppressLint("NewApi")
    public static SecurityPasscodePageFragment create(int pageNumber) {
        SecurityPasscodePageFragment fragment = new SecurityPasscodePageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, pageNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Restores the page number before onCreateView runs and branches on it; every value other than
     * 1 falls through to the non-clock layouts.
     */
    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPageNumber = getArguments().getInt(ARG_PAGE);
    }

    /**
     * Picks one of four layouts. With ChangeStyle equal to "none" (case ignored, and also the
     * default when unset), page 1 gets lockscreen_3 and other pages get nonepasscode. With any
     * other style, page 1 still gets lockscreen_3 and other pages get the passcode keypad. For
     * example, style "pin" on page 2 inflates the keypad, while style "none" on page 0 inflates
     * nonepasscode.
     */
    @SuppressLint("SimpleDateFormat")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Read first because both the layout choice and the two colours below depend on it.
        pref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        none_passcode = pref.getString("ChangeStyle", "none");

        // Textcolor, white by default, tints the date and time; MyNameColor, the gray_white
        // resource by default, tints the custom caption.
        int Textcolor=pref.getInt("Color", Color.WHITE);
        int MyNameColor=pref.getInt("MyNameColor", getResources().getColor(R.color.gray_white));

        ViewGroup rootView;

        // The clock page built here matches the one in the else branch line for line, so a change
        // to one usually needs the same change in the other.
        if(none_passcode.equalsIgnoreCase("none")){

            if(mPageNumber == 1){

                rootView = (ViewGroup) inflater.inflate(R.layout.lockscreen_3,container, false);

                ShimmerTextView txt_custom = (ShimmerTextView)rootView.findViewById(R.id.txt_custom);
                txt_time = (TextView) rootView.findViewById(R.id.txt_time);
                TextView txt_msg   = (TextView) rootView.findViewById(R.id.txt_msg);
                txt_call   = (TextView) rootView.findViewById(R.id.txt_call);
                TextView txt_date  = (TextView) rootView.findViewById(R.id.txt_date);

                final Time today = new Time(Time.getCurrentTimezone());
                today.setToNow();

                // The date reads as the short weekday, a comma with no space, then the two-digit
                // day and the short month name, both formatted in the default locale.
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM");
                String currentDateandTime = sdf.format(new Date());

                SimpleDateFormat sdf1 = new SimpleDateFormat("EEE");
                String currentDateandTime1 = sdf1.format(new Date());

                txt_date.setText(currentDateandTime1+","+currentDateandTime);

                // Counts are read once here, when the view is built. A zero count removes the
                // badge with GONE, so it takes no space in the layout instead of showing 0.
                txt_call.setText(""+SecurityPasscodeSlideActivity.misscallCount);
                if(SecurityPasscodeSlideActivity.misscallCount==0)
                {
                    txt_call.setVisibility(View.GONE);
                }

                txt_msg.setText(""+SecurityPasscodeSlideActivity.unreadMessagesCount);
                if(SecurityPasscodeSlideActivity.unreadMessagesCount==0)
                {
                    txt_msg.setVisibility(View.GONE);
                }

                // Concatenating with an empty string prints passtime through its string form
                // whatever its type.
                txt_time.setText(""+SecurityPasscodeSlideActivity.passtime);

                // The caption falls back to the slide hint text when none was saved under
                // "costomtext".
                String costomtext =pref.getString("costomtext",">> Slide To Unlock");

                clock = Typeface.createFromAsset(getActivity().getAssets(), "iosmain.otf");
                clock1 = Typeface.createFromAsset(getActivity().getAssets(), "iossubmain.otf");

                txt_msg.setTypeface(clock1);
                txt_time.setTypeface(clock1);
                txt_call.setTypeface(clock1);
                txt_custom.setText(costomtext+"");
                txt_custom.setTypeface(clock1);
                txt_date.setTypeface(clock1);

                txt_custom.setTextColor(MyNameColor);
                txt_date.setTextColor(Textcolor);
                txt_time.setTextColor(Textcolor);

                // Starts the caption animation once per view creation; the Shimmer instance is
                // kept only in this field.
                shimmer=new Shimmer();
                shimmer.start(txt_custom);

            }
            else
            {

                rootView = (ViewGroup) inflater.inflate(R.layout.nonepasscode, container, false);

            }
        }
        else {

            if(mPageNumber == 1)
            {

                rootView = (ViewGroup) inflater.inflate(R.layout.lockscreen_3,container, false);

                ShimmerTextView txt_custom = (ShimmerTextView)rootView.findViewById(R.id.txt_custom);
                txt_time = (TextView) rootView.findViewById(R.id.txt_time);
                TextView txt_msg   = (TextView) rootView.findViewById(R.id.txt_msg);
                txt_call   = (TextView) rootView.findViewById(R.id.txt_call);
                TextView txt_date  = (TextView) rootView.findViewById(R.id.txt_date);

                final Time today = new Time(Time.getCurrentTimezone());
                today.setToNow();

                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM");
                String currentDateandTime = sdf.format(new Date());

                SimpleDateFormat sdf1 = new SimpleDateFormat("EEE");
                String currentDateandTime1 = sdf1.format(new Date());

                txt_date.setText(currentDateandTime1+","+currentDateandTime);

                txt_call.setText(""+SecurityPasscodeSlideActivity.misscallCount);
                if(SecurityPasscodeSlideActivity.misscallCount==0)
                {
                    txt_call.setVisibility(View.GONE);
                }

                txt_msg.setText(""+SecurityPasscodeSlideActivity.unreadMessagesCount);
                if(SecurityPasscodeSlideActivity.unreadMessagesCount==0)
                {
                    txt_msg.setVisibility(View.GONE);
                }

                txt_time.setText(""+SecurityPasscodeSlideActivity.passtime);

                String costomtext =pref.getString("costomtext",">> Slide To Unlock");

                clock = Typeface.createFromAsset(getActivity().getAssets(), "iosmain.otf");
                clock1 = Typeface.createFromAsset(getActivity().getAssets(), "iossubmain.otf");

                txt_msg.setTypeface(clock1);
                txt_time.setTypeface(clock1);
                txt_call.setTypeface(clock1);
                txt_custom.setText(costomtext+"");
                txt_custom.setTypeface(clock1);
                txt_date.setTypeface(clock1);

                txt_custom.setTextColor(MyNameColor);
                txt_date.setTextColor(Textcolor);
                txt_time.setTextColor(Textcolor);

                shimmer=new Shimmer();
                shimmer.start(txt_custom);

            }
            else
            {

                // Keypad page: the views are looked up first and the listeners wired after. The
                // listeners dereference text_passcode, which is assigned further down, but no
                // click can arrive before onCreateView returns.
                rootView = (ViewGroup) inflater.inflate(R.layout.passcode, container, false);
                passcodeanim= (LinearLayout) rootView.findViewById(R.id.passcodeanim);
                enterpassword   = (TextView) rootView.findViewById(R.id.enterpassword);

                btn0 = (Button) rootView.findViewById(R.id.btn0);
                btn1 = (Button) rootView.findViewById(R.id.btn1);
                btn2 = (Button) rootView.findViewById(R.id.btn2);
                btn3 = (Button) rootView.findViewById(R.id.btn3);
                btn4 = (Button) rootView.findViewById(R.id.btn4);
                btn5 = (Button) rootView.findViewById(R.id.btn5);
                btn6 = (Button) rootView.findViewById(R.id.btn6);
                btn7 = (Button) rootView.findViewById(R.id.btn7);
                btn8 = (Button) rootView.findViewById(R.id.btn8);
                btn9 = (Button) rootView.findViewById(R.id.btn9);
                btn_back = (Button) rootView.findViewById(R.id.btn_back);
                btn_delet= (Button) rootView.findViewById(R.id.btn_delet);

                clock = Typeface.createFromAsset(getActivity().getAssets(), "iosmain.otf");
                clock1 = Typeface.createFromAsset(getActivity().getAssets(), "iossubmain.otf");

                btn_delet.setTypeface(clock1);
                enterpassword.setTypeface(clock1);
                btn0.setTypeface(clock1);
                btn1.setTypeface(clock1);
                btn2.setTypeface(clock1);
                btn3.setTypeface(clock1);
                btn4.setTypeface(clock1);
                btn5.setTypeface(clock1);
                btn6.setTypeface(clock1);
                btn7.setTypeface(clock1);
                btn8.setTypeface(clock1);
                btn9.setTypeface(clock1);
                btn_back.setTypeface(clock1);

                // Clears the whole entry rather than one digit; the resulting empty text makes the
                // TextWatcher empty all dots and re-enable the digit keys.
                btn_delet.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        text_passcode.setText("");
                    }
                });

                // Each digit key appends its digit to the current entry and then gives optional
                // haptic feedback. The append fires the TextWatcher, which does all dot drawing
                // and checking, so the keys never look at the length themselves.
                btn0.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        String enterpass=text_passcode.getText().toString();
                        text_passcode.setText(enterpass+"0");
                        Vibrate_or_not();
                    }
                });

                btn1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        String enterpass=text_passcode.getText().toString();
                        text_passcode.setText(enterpass+"1");
                        Vibrate_or_not();
                    }
                });


                btn2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        String enterpass=text_passcode.getText().toString();
                        text_passcode.setText(enterpass+"2");
                        Vibrate_or_not();
                    }
                });


                btn3.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        String enterpass=text_passcode.getText().toString();
                        text_passcode.setText(enterpass+"3");
                        Vibrate_or_not();
                    }
                });


                btn4.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        String enterpass=text_passcode.getText().toString();
                        text_passcode.setText(enterpass+"4");
                        Vibrate_or_not();
                    }
                });


                btn5.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        String enterpass=text_passcode.getText().toString();
                        text_passcode.setText(enterpass+"5");
                        Vibrate_or_not();
                    }
                });


                btn6.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        String enterpass=text_passcode.getText().toString();
                        text_passcode.setText(enterpass+"6");
                        Vibrate_or_not();
                    }
                });


                btn7.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        String enterpass=text_passcode.getText().toString();
                        text_passcode.setText(enterpass+"7");
                        Vibrate_or_not();
                    }
                });


                btn8.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        String enterpass=text_passcode.getText().toString();
                        text_passcode.setText(enterpass+"8");
                        Vibrate_or_not();
                    }
                });


                btn9.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        String enterpass=text_passcode.getText().toString();
                        text_passcode.setText(enterpass+"9");
                        Vibrate_or_not();
                    }
                });


                img_openpass1 =(ImageView)rootView.findViewById(R.id.img_openpasscode1);
                img_openpass2 =(ImageView)rootView.findViewById(R.id.img_openpasscode2);
                img_openpass3 =(ImageView)rootView.findViewById(R.id.img_openpasscode3);
                img_openpass4 =(ImageView)rootView.findViewById(R.id.img_openpasscode4);

                // Must be found before the TextWatcher below is attached to it.
                text_passcode=(TextView)rootView.findViewById(R.id.text_passcode);


                Button btn_emergency=(Button) rootView.findViewById(R.id.btn_emergency);

                // pass is loaded from the key "pass", which is separate from the "passlala" key
                // that the check below compares against.
                pref = getActivity().getSharedPreferences("MyPref",
                        Context.MODE_PRIVATE);
                editor = pref.edit();
                pass=pref.getString("pass","passcode");


                btn_emergency.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Starts the emergency dialer by its action string; FLAG_ACTIVITY_NEW_TASK
                        // starts it in a new task, apart from the lock screen's activity.
                        final Intent localIntent = new Intent("com.android.phone.EmergencyDialer.DIAL");
                        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(localIntent);
                    }
                });

                enterpassword.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Only acts when the prompt shows exactly Forgot Passcode ? (case ignored)
                        // and the counter is 5; it then zeroes the counter and restores the normal
                        // prompt.
                        if(enterpassword.getText().toString().equalsIgnoreCase("Forgot Passcode ?")){
                            if(worngpasscode==5){

                                worngpasscode = 0;
                                enterpassword.setText("Enter Passcode");

                            }
                        }

                    }
                });

                btn_back.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                    }
                });

                // onTextChanged does all the work and reads the TextView again rather than s. Its
                // own setText calls re-enter this same watcher.
                text_passcode.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {


                    }

                    public void beforeTextChanged(CharSequence s, int start,int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start,int before, int count) {


                        final String passcode = text_passcode.getText().toString();
                        // Empty entry: all four dots open and the digit keys clickable again. This
                        // is also the state reached after a mismatch or the delete key clears the
                        // field.
                        if (passcode.length()==0) {
                            System.out.println("Lock ");

                            img_openpass1.setBackgroundResource(R.drawable.openpass);
                            img_openpass2.setBackgroundResource(R.drawable.openpass);
                            img_openpass3.setBackgroundResource(R.drawable.openpass);
                            img_openpass4.setBackgroundResource(R.drawable.openpass);
                            btn0.setClickable(true);
                            btn1.setClickable(true);
                            btn2.setClickable(true);
                            btn3.setClickable(true);
                            btn4.setClickable(true);
                            btn5.setClickable(true);
                            btn6.setClickable(true);
                            btn7.setClickable(true);
                            btn8.setClickable(true);
                            btn9.setClickable(true);
                        }
                        else if (passcode.length()==1) {
                            // One or two digits only redraw the dots; the keys are already
                            // clickable from the empty state.
                            img_openpass1.setBackgroundResource(R.drawable.feelpass);
                            img_openpass2.setBackgroundResource(R.drawable.openpass);
                            img_openpass3.setBackgroundResource(R.drawable.openpass);
                            img_openpass4.setBackgroundResource(R.drawable.openpass);


                        }
                        else if(passcode.length()==2){

                            img_openpass1.setBackgroundResource(R.drawable.feelpass);
                            img_openpass2.setBackgroundResource(R.drawable.feelpass);
                            img_openpass3.setBackgroundResource(R.drawable.openpass);
                            img_openpass4.setBackgroundResource(R.drawable.openpass);

                        }
                        else if(passcode.length()==3){

                            img_openpass1.setBackgroundResource(R.drawable.feelpass);
                            img_openpass2.setBackgroundResource(R.drawable.feelpass);
                            img_openpass3.setBackgroundResource(R.drawable.feelpass);
                            img_openpass4.setBackgroundResource(R.drawable.openpass);
                            // Three digits also re-enable the keys, which covers any path that
                            // returns to three digits after the four-digit state had disabled
                            // them.
                            btn0.setClickable(true);
                            btn1.setClickable(true);
                            btn2.setClickable(true);
                            btn3.setClickable(true);
                            btn4.setClickable(true);
                            btn5.setClickable(true);
                            btn6.setClickable(true);
                            btn7.setClickable(true);
                            btn8.setClickable(true);
                            btn9.setClickable(true);

                        }
                        else if(passcode.length()==4){

                            img_openpass1.setBackgroundResource(R.drawable.feelpass);
                            img_openpass2.setBackgroundResource(R.drawable.feelpass);
                            img_openpass3.setBackgroundResource(R.drawable.feelpass);
                            img_openpass4.setBackgroundResource(R.drawable.feelpass);
                            // Disabling the digits at four characters stops a fifth digit from
                            // being appended while the entry is checked.
                            btn0.setClickable(false);
                            btn1.setClickable(false);
                            btn2.setClickable(false);
                            btn3.setClickable(false);
                            btn4.setClickable(false);
                            btn5.setClickable(false);
                            btn6.setClickable(false);
                            btn7.setClickable(false);
                            btn8.setClickable(false);
                            btn9.setClickable(false);

                            // full code entered: open the security question on a match, otherwise reset and shake
                            if (verifyPasswordfinal()) {

                                // On a match, the security question screen opens and the hosting
                                // activity finishes, so the lock screen closes behind it.
                                Intent i = new Intent(getActivity(),Act_Security_Que.class);
                                startActivity(i);
                                getActivity().finish();

                            } else {
                                // Clearing the text re-enters this watcher with length 0, which
                                // empties the dots and re-enables the keys before the shake
                                // starts. shake is a shared Animation held by
                                // SecurityPasscodeSlideActivity, and the 600 ms vibration runs
                                // regardless of the vibrate preference.
                                enterpassword.setText("Enter Passcode");

                                text_passcode.setText("");
                                passcodeanim.startAnimation(SecurityPasscodeSlideActivity.shake);
                                Vibrator vibra = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                                vibra.vibrate(600);

                            }
                        }

                    }

                    private void comformPassword() {

                        editor.putString("passlala",
                                text_passcode.getText().toString());
                        editor.commit();
                        text_passcode.setText("");
                        pass="passcode";

                    }

                    // Compares the entry with the "passlala" preference, ignoring case. When that
                    // key is absent the default is a word, so no four-digit entry can match it.
                    // For example, stored 1234 with entry 1234 gives true, and entry 1243 gives
                    // false.
                    private boolean verifyPasswordfinal() {
                        if (text_passcode
                                .getText()
                                .toString()
                                .equalsIgnoreCase(
                                        pref.getString("passlala", "passcode")))
                            return true;
                        else
                            return false;
                    }
                });

                // Sets the initial prompt after the watcher is attached; the prompt's tap handler
                // compares against this label's text.
                enterpassword.setText("Enter Passcode");

            }
        }

        return rootView;
    }

    /**
     * Re-reads the preference on every key press, so a changed setting takes effect without
     * rebuilding the view. Because the default value is "vibrate", feedback stays on unless some
     * other value was stored, and each buzz lasts 100 ms. getActivity() must be non-null, which
     * holds while the fragment is attached and its buttons are clickable.
     */
    protected void Vibrate_or_not() {

        pref = getActivity().getSharedPreferences("MyPref",
                Context.MODE_PRIVATE);
        vibrate=pref.getString("vibrate","vibrate");

        if(vibrate.equalsIgnoreCase("vibrate")){

            Vibrator vib=(Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            vib.vibrate(100);

        }

    }

    /**
     * Returns the value restored in onCreate, letting the host tell its pages apart.
     */
    public int getPageNumber() {
        return mPageNumber;
    }
}
