/*
 * Gates Tencent GDT ads and Umeng analytics behind a date check (canShow) and a user-agreement
 * check, then shows banner and interstitial ads from one shared Activity held in static state.
 * Init stores the ad ids, the activity and the date threshold, and calls InitII only once the
 * agreement has been accepted. InitII either opens SplashActivity after a short delay when a
 * splash id is set, or shows the banner and loads the interstitial at once. ProcessAd later shows
 * the interstitial no more often than every adsplit seconds. Every field is static, so _activity
 * must be set by Init or InitUmeng before any method that uses it runs.
 */
package com.pp.sdk;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;
import com.umeng.comm.DaTingUtil;
import com.umeng.commonsdk.UMConfigure;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WindPPUtil {

    /**
     * Set by the first Init call before the agreement check, so a later Init returns at once even
     * if the first one stopped to wait for the agreement.
     */
    private static boolean initialized = false;
    public static Activity _activity;
    /**
     * Compared with the whole seconds elapsed since lastAdTime in showAdIfDue.
     */
    public static int adsplit=60;//广告的间隔时间，默认60秒

    private static boolean gdtInited = false; //是否已经初始化了广点通
    /**
     * While false, isReceiveYinsi returns true without asking PrivUtil.
     */
    private static boolean yinsiCheckInit =false;//是否需要检查隐私协议

    private static String canal ="";
    /**
     * canShow returns true only when today's date, as a yyyyMMdd integer, is greater than or equal
     * to this value; Init and canShow(int) overwrite it.
     */
    private static int expireDate = 30160807;
    private static boolean unusedFlag = false;
    /**
     * When true, Init and isReceiveYinsi consult PrivUtil, and isCoflitPermission returns false
     * without reading the manifest.
     */
    public static boolean needGetPriv =true;
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Time in milliseconds of the last interstitial attempt. Any value below 1 skips the interval
     * check, so both 0 (set when no ad object exists) and -1 (set on exit) let the next ProcessAd
     * try at once.
     */
    private static long lastAdTime =0;

    private static String gdtAppId = "";
    private static String bannerPosId = "";
    private static String interstitialPosId = "";
    private static String flashPosId="";

    private static  boolean interstitialEnabled = true;
    private static boolean bannerEnabled = true;
    private static boolean bannerFullWidth =  true;
    private static  boolean bannerTop = true;
    private static  boolean bannerAutoShow=true;     //banner是否自动随着interstitial初始完成自动显示出来

    /**
     * Replaced by a new instance on each loadInterstitial call; null until the first successful
     * load call.
     */
    private static UnifiedInterstitialAD interstitialAD = null;

    public static String canal_str="comm";
    public static String canal_qq="qq";
    public static String canal_oppo="oppo";

    private static String unusedStr = "";

    /**
     * Created by showBanner; HidBanner does nothing while it is null.
     */
    private static RelativeLayout bannerLayout = null;

    /**
     * Makes the loading in SplashInitBanner run only once per process.
     */
    private static boolean splashBannerShown = false;

    private static boolean showCommAgent =true;

    /**
     * Turns message codes into UI actions: 1000 opens PrivActivity, 1002 opens XieYiActivity, 2000
     * shows the agent popup. Any failure of the popup is logged rather than thrown. Each case uses
     * _activity, so it must be set before a message is sent.
     */
    private static Handler popupHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    _activity.startActivity(new Intent(_activity, PrivActivity.class));
                    break;
                case 1002:
                    _activity.startActivity(new Intent(_activity, XieYiActivity.class));
                    break;
                case 2000:

                    try {
                        AgentCommActivity.popAgent(_activity);
                    }
                    catch (Exception ex){
                        PPLogUtil.e("error:",ex.getMessage());
                    }


                    break;
                default:
            }
        }
    };
    //-------------tms sdk---------
    private static int exitDialogCount = 0;


    /**
     * An appKey equal to this value makes showApp post message 2001 to tmsHandler instead of
     * opening the market page.
     */
    private static String tmsAppKey = "TMS_APP";
    private static Handler tmsHandler = null;
    public static String pkgname="";

    /**
     * Saves the ad ids and the threshold u as expireDate before the agreement check, so
     * getQid_appid and getQid_flash return them even when InitII is deferred.
     */
    public static void Init(Activity activity, String appid, String qid_banner, String qid_chaping, String qid_flash, int u){
        if(initialized ){
            return;
        }
        initialized = true;

        gdtAppId = appid;
        bannerPosId = qid_banner;
        interstitialPosId = qid_chaping;
        flashPosId=qid_flash;
        expireDate =u;
        _activity = activity;
        if(needGetPriv) {
            boolean isok = PrivUtil.isReceiveXieyi(_activity);
            PPLogUtil.i("wp Init isysiok: " + isok);
            if (!isok) {
                return;//等待用户协议处理完成继续
            }
        }

        InitII();
    }

    public static void setIsYinsiCheckInit(boolean isinit){
        yinsiCheckInit = isinit;
    }

    /**
     * Returns false only when yinsiCheckInit and needGetPriv are both true and PrivUtil reports
     * that the agreement has not been accepted.
     */
    public static boolean isReceiveYinsi(){
        if(!yinsiCheckInit){
           return  true;
        }

        if(needGetPriv) {
            boolean isok = PrivUtil.isReceiveXieyi(_activity);
            PPLogUtil.i("isReceiveYinsi isok: " + isok);
            if (!isok) {
                return false;//等待用户协议处理完成继续
            }
        }
        return  true;
    }


    /**
     * Sets the flags read by showAdIfDue, loadInterstitial, showBanner and ShowUnifiedBanner; the
     * third argument is not read.
     */
    public  static void showOnOf(boolean bochap, boolean bobanner,boolean bo){

        interstitialEnabled = bochap;
        bannerEnabled=bobanner;
    }

    public static void BannerFull(boolean isfull) {
        bannerFullWidth = isfull;
    }

    public static void setCanal(String canalstr) {
        canal = canalstr;
    }


    public static void LogOnOff(boolean islogshow) {
        PPLogUtil.setIsdebug(islogshow);
    }

    public static String getQid_appid(){
        return gdtAppId;
    }

    public static String getQid_flash() {
        return flashPosId;
    }

    /**
     * The guard makes repeated calls from InitII, loadInterstitial, showBanner and
     * SplashInitBanner harmless. It registers with _activity, not with the caller's activity.
     */
    private static void initGdt() {
        if(gdtInited){
            return;
        }
        gdtInited = true;
        GDTADManager.getInstance().initWith(_activity, gdtAppId);
        PPLogUtil.i("initGdt over>> ");
    }

    /**
     * Does nothing before the canShow date. umengOnResume(null) ignores its argument and works on
     * _activity. The no-argument Handler binds to the calling thread's Looper, so this must run on
     * a thread that has one, normally the UI thread.
     */
    public static void InitII() {
        if(!canShow()){
            return;
        }

        initGdt();

        umengOnResume(null);

        PPLogUtil.i("InitII. 0");

        if(flashPosId.length()>0)
        {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    PPLogUtil.i("InitII. 0,flash");
                    Intent intent = new Intent();
                    intent.setClass(_activity, SplashActivity.class);
                    _activity.startActivity(intent);
                }
            }, 80);
        }
        else{
            PPLogUtil.i("qid_flash is null load banner and cha");
            if(bannerAutoShow) {
                // Without a splash id, the banner and the interstitial start here instead of
                // through SplashInitBanner.
                showBanner(_activity, bannerTop, bannerFullWidth);
            }
            loadInterstitial(_activity);
        }
    }




    public static boolean isIsbannerTop() {
        return bannerTop;
    }

    public static void setIsbannerTop(boolean isbannerTop) {
            bannerTop = isbannerTop;
    }

    public static void setIsbannerAutoshow(boolean isbannerAutoshow) {
        bannerAutoShow = isbannerAutoshow;
    }

    /**
     * Overwrites the shared expireDate, so every later canShow() uses u as well.
     */
    public  static boolean canShow(int u) {
        expireDate = u;
        return canShow();
    }

    /**
     * Because yyyyMMdd has a fixed width, comparing the numbers follows calendar order. A parse or
     * format failure returns false, the same as a date before the threshold.
     */
    public  static boolean canShow() {
        try {
            Date date = new Date();
            SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
            int time = Integer.parseInt(sf.format(date));
            if (time >= expireDate) {
                return true;
            }
        }
        catch (Exception ex){
            return false;
        }
        return false;
    }



    /**
     * Always returns true, whether or not an ad was shown.
     */
    public static boolean ProcessAd(Activity activity){
        showAdIfDue(activity);
        return true;
    }






    /**
     * Checks in this order: interstitial flag, date gate, then the interval. With adsplit 60 and
     * the last attempt 45 seconds ago, diff is 45, which is less than 60, so the call returns.
     * lastAdTime is updated before the show, so a failed show still starts a new interval. The
     * only exception is a missing ad object, where ShowgdtChaping resets it. The method always
     * returns false.
     */
    private  static boolean showAdIfDue(Activity activity) {
        PPLogUtil.i("pad:");
        if(!interstitialEnabled){
            PPLogUtil.i("pad:-chafalse");
            return false;
        }

        if(!canShow()){
            PPLogUtil.i("pad:-notcansho");
            return false;
        }
        PPLogUtil.i("pad:-");
        try {
            long curTime = System.currentTimeMillis();
            try {
                if (lastAdTime >= 1) {
                    long diff = (curTime - lastAdTime) / 1000;
                    if (diff < adsplit) {
                        PPLogUtil.i("pad diff return:" + diff);
                        return false;//失败
                    }
                }
            } catch (Exception e) {
                PPLogUtil.e(e.getMessage());
            }

            lastAdTime = curTime;
            PPLogUtil.i("pad::");


            DaTingUtil.pshow(activity,"gdtshow");
            ShowgdtChaping(activity);


        } catch (Exception ex) {
            PPLogUtil.e(ex.getMessage());
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * With no loaded ad object, it resets lastAdTime to 0 so the next ProcessAd is not throttled,
     * and starts a load for later.
     */
    public static void ShowgdtChaping(Activity activity) {
        try {
            PPLogUtil.i("pad:version 2");
            if(interstitialAD!=null) {
                PPLogUtil.i(" iqiad2.show()");
                interstitialAD.show();
            }
            else{
                PPLogUtil.i(" qiad2 is null");
                lastAdTime =0;
                loadInterstitial(activity);
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns early with no position id, when interstitials are disabled, or before the agreement
     * is accepted. Otherwise it builds a new ad object and starts loading, dropping any previous
     * instance.
     */
    private static void loadInterstitial(Activity activity) {
        PPLogUtil.i("--ldQ version:" + 2);
        if(interstitialPosId == null || interstitialPosId.length()<1)
        {
            return;
        }

         if(!interstitialEnabled){
            PPLogUtil.i("pad:-chafalse");
            return;
        }

        if(!isReceiveYinsi()){
            return;
        }

        initGdt();


        interstitialAD = new UnifiedInterstitialAD(activity, interstitialPosId, new
                UnifiedInterstitialADListener() {
                    @Override
                    public void onADReceive() {
                        PPLogUtil.i("--ldQ2 onADReceive");
                    }

                    @Override
                    public void onVideoCached() {
                        PPLogUtil.i("--ldQ2 onVideoCached");
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        PPLogUtil.i("--ldQ2 onNoAD:" + adError.getErrorMsg());
                    }

                    @Override
                    public void onADOpened() {
                        PPLogUtil.i("--ldQ2 onADOpened");
                    }

                    @Override
                    public void onADExposure() {
                        PPLogUtil.i("--ldQ2 onADExposure");
                    }

                    @Override
                    public void onADClicked() {
                        PPLogUtil.i("--ldQ2 onADClicked");
                    }

                    @Override
                    public void onADLeftApplication() {
                        PPLogUtil.i("--ldQ2 onADLeftApplication");
                    }

                    @Override
                    public void onADClosed() {
                        PPLogUtil.i("--ldQ2 onADClosed");
                        // Reloads after each close so that the next ShowgdtChaping has an ad
                        // ready.
                        interstitialAD.loadAD();
                    }

                }
        );

        interstitialAD.loadAD();

    }

	
	/**
	 * INVISIBLE, unlike GONE, keeps the banner's space in the layout, so hiding and showing does
	 * not shift other views.
	 */
	public static void HidBanner(boolean isHide) {
        if(!canShow()){
            return;
        }

        if(bannerLayout == null){
            return;
        }

        if(isHide){
            bannerLayout.setVisibility(View.INVISIBLE);
        }
        else{
            bannerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The container is set to GONE first, so every early return (banner disabled, before the date,
     * no position id) leaves it hidden. Each call adds one more banner view to the container.
     */
    public static void ShowUnifiedBanner(Activity activity, final RelativeLayout container, boolean isFullWidth) {
        PPLogUtil.i("b2.0");
        container.setVisibility(View.GONE);

        if(!bannerEnabled)
        {
            return;
        }

        if(!canShow()){
            return;
        }

        if(bannerPosId == null || bannerPosId.length() < 1) {
            return;
        }
        try {
            container.setVisibility(View.VISIBLE);//设为显示
            PPLogUtil.i("b2.1");

            UnifiedBannerView bv = new UnifiedBannerView(activity, bannerPosId, new UnifiedBannerADListener() {

                @Override
                public void onNoAD(AdError error) {
                    PPLogUtil.i("b2.0.onNoAD=" + error.getErrorMsg());
                }

                @Override
                public void onADReceive() {
                    PPLogUtil.i("b2.0.onADReceive");
                }

                @Override
                public void onADExposure() {
                    PPLogUtil.i("b2.0.onADExposure");
                }

                @Override
                public void onADClosed() {
                    PPLogUtil.i("b2.0.onADClosed");
                }

                @Override
                public void onADClicked() {
                    PPLogUtil.i("b2.0.onADClicked");
                }

                @Override
                public void onADLeftApplication() {
                    PPLogUtil.i("b2.0.onADLeftApplication");
                }

                @Override
                public void onADOpenOverlay() {
                    PPLogUtil.i("b2.0.onADOpenOverlay");
                }

                @Override
                public void onADCloseOverlay() {
                    PPLogUtil.i("b2.0.onADCloseOverlay");
                }
            });

            container.addView(bv, buildBannerParams(activity, isFullWidth));
            bv.loadAD();
        }
        catch (Exception ex){
                ex.printStackTrace();
        }
    }

    /**
     * Full width uses the whole display width. Otherwise, on a 1280-pixel-wide display, width =
     * 1280*720/1280 = 720 and leftMargin = 1280*560/1280/2 = 280, which centres it (280+720+280).
     * Height is width/6.4 rounded, so 720 gives 113 (112.5 rounded up) and 1280 gives 200.
     * Multiplying before dividing keeps integer division from truncating early.
     */
    private static FrameLayout.LayoutParams buildBannerParams(Activity activity, boolean isFullWidth) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        int bannerWidth = point.x;
        int leftMargin =0;
        if (!isFullWidth) {
            bannerWidth = point.x * 720 / 1280;
            leftMargin = point.x * 560 / 1280/2;
        }
        PPLogUtil.i("b1.width=" + bannerWidth);
        PPLogUtil.i("b1.leftmargin=" + leftMargin);
        /*
         6.4 = 640 / 100
         */
        FrameLayout.LayoutParams lp =
                new FrameLayout.LayoutParams(bannerWidth, Math.round(bannerWidth / 6.4f));
        lp.leftMargin=leftMargin;
        return lp;
    }

    /**
     * Each successful call adds a new RelativeLayout on top of the activity's content, at the top
     * or bottom and centred horizontally, and stores it in bannerLayout for HidBanner.
     */
    private  static void showBanner(Activity activity,boolean istop,boolean isfull) {
        if(!bannerEnabled)
        {
            return;
        }

        if(!canShow()){
            return;
        }

        if(!isReceiveYinsi()){
            return;
        }

        initGdt();
        try {
            bannerLayout = new RelativeLayout(activity);
            // The content view is a FrameLayout: it places the layout by gravity, not by rules.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            if (istop) {
                layoutParams.gravity = Gravity.TOP;
            } else {
                layoutParams.gravity = Gravity.BOTTOM;
            }

            layoutParams.gravity |= Gravity.CENTER_HORIZONTAL;
            activity.addContentView(bannerLayout, layoutParams);
            ShowUnifiedBanner(activity, bannerLayout, isfull);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * The guard is set only after the date and agreement checks pass, so a blocked call can run
     * again later. It loads and shows on _activity, not on the activity argument.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void SplashInitBanner(Activity activity) {
        PPLogUtil.i("sibn...");
        if(!canShow()){
            return;
        }

        if(!isReceiveYinsi()){
            return;
        }

        initGdt();

        if (splashBannerShown)
        {
            return;
        }
        splashBannerShown = true;
        loadInterstitial(_activity);
        if(bannerAutoShow) {
            showBanner(_activity, bannerTop, bannerFullWidth);
        }

    }


    public static void SetShowCommAgent(boolean isshowagent) {
        showCommAgent = isshowagent;
    }

    /**
     * Returns 1 or 0 instead of a boolean.
     */
    public static int IsShowCommAgent() {
         return showCommAgent?1:0;
     }


    /**
     * The argument is ignored; posting through popupHandler runs the popup on that handler's
     * thread.
     */
    public static void showCommAgent(int i) {
        Message msg = popupHandler.obtainMessage();
        msg.what = 2000;
        msg.sendToTarget();
    }
    public static void showPrivcyDlg(int i) {
        Message msg = popupHandler.obtainMessage();
        msg.what = 1000;
        msg.sendToTarget();
    }
    public static void showXieYiDlg(int i) {
        Message msg = popupHandler.obtainMessage();
        msg.what = 1002;
        msg.sendToTarget();
    }


    /**
     * If pkgname is shorter than 3 characters and _activity is set, getUMengName fills it in
     * first. A substring match then maps "mizhong" to 1, "songbei" to 2, and anything else to 0.
     */
    public static int getPkgType(){
        if(pkgname==null || pkgname.length()<3){
            try {
                if (_activity != null) {
                    getUMengName(_activity);
                }
            }
            catch (Exception ex){

            }
        }
        if(pkgname.indexOf("mizhong")>-1){
            return  1;
        }
        else if(pkgname.indexOf("songbei")>-1){
            return 2;
        }
        else{
            return 0;
        }
    }

    /**
     * Returns 0 only when canal_str is not the same string object as canal_oppo and canShow is
     * true.
     */
    public static int getOpenday() {
        if(canal_str==canal_oppo){
            return 30201025;
        }

        return canShow()?0:30201025;
    }

    public static void disableExitDialog(int exitValue) {
        PPLogUtil.i("disableExitDialog exitDialogValue:"+exitValue);
        exitDialogCount = exitValue;
    }

    /**
     * Runs on the UI thread. The banner stays visible only for exitValue 1002; any other value
     * hides it.
     */
    public static void showOrHideAd(final int exitValue) {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HidBanner(exitValue!=1002);
            }
        });
    }


    public static void setTmsHandler(Handler handler) {
        tmsHandler = handler;
    }

    public static void showApp(String appKey) {
        PPLogUtil.i("showApp:"+appKey);

        if(tmsAppKey.equals(appKey)){

            if(tmsHandler == null){
                PPLogUtil.i("showApp 2dx tmsHandler is null");
                return;
            }

            Message msg = tmsHandler.obtainMessage();
            msg.what = 2001;
            msg.sendToTarget();
           return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id="+appKey));
        _activity.startActivity(intent);
    }

    /**
     * While exitDialogCount is positive, each call only counts down. On confirm it sets lastAdTime
     * to -1, requests transient audio focus, finishes the activity and kills the process. Cancel
     * only dismisses the dialog.
     */
    public static void dialog(final Activity activity ,int iconid) {
        PPLogUtil.i("dialog exitDialogValue:"+exitDialogCount);


        if(exitDialogCount>0){
            exitDialogCount--;
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(iconid);
        builder.setTitle("离开");
        builder.setMessage("确定退出吗?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                lastAdTime=-1;
                pauseMusic(activity, true);
                activity.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }




    /**
     * 暂停或恢复其他播放器的播放
     * @param context
     * @param bMute true:暂停其他播放器播放  false: 恢复其他播放器播放
     */
    @SuppressLint("NewApi")
    private static boolean pauseMusic(Context context, boolean bMute){
        // Returns whether the audio focus request or release was granted; a null context or any
        // exception leaves it false.
        boolean bok = false;
        try {
            if (context == null) {
                Log.d("ANDROID_LAB", "context is null.");
                return false;
            }

            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (bMute){
                bok = (audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
            }
            else{
                bok = (audioManager.abandonAudioFocus(null) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
            }
            Log.d("ANDROID_LAB", "pauseMusic bMute=" + bMute + " result=" + bok);
        }catch (Exception ex){

        }

        return bok;
    }

    /**
     * Returns true only when needGetPriv is false and a requested manifest permission contains
     * "READ_PHONE_STATE". A null permission array throws inside the try and ends in false.
     */
    public static boolean isCoflitPermission(Activity activity) {
        if(needGetPriv){
            return false;
        }
        try {


            PackageManager pm = activity.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] arrays = pi.requestedPermissions;
            for (String idx : arrays) {
                PPLogUtil.i("android.permission****--->" + idx);
                if(idx.indexOf("READ_PHONE_STATE")>-1){
                    return true;
                }

            }
        }
        catch (Exception ex){
            PPLogUtil.i("android.permission****--->error");
            ex.printStackTrace();
        }

        return false;
    }

    ////----------umeng

    private static boolean umengInited = false;
    /**
     * Guards UMConfigure.preInit, which runs before the agreement check, while umengInited guards
     * the full init that runs after it.
     */
    private static boolean umengPreInited = false;

    /**
     * Kept from the last non-empty channel passed to InitUmeng.
     */
    private static  String umengChannel ="";

    /**
     * Builds label + "_gd4_31_" + canal + "_" + versionName. For example, label "Game", canal "qq"
     * and version "1.2" give "Game_gd4_31_qq_1.2". It also sets pkgname as a side effect. On
     * failure it returns whatever label was read, possibly empty, with the suffix but no version.
     */
    public static String getUMengName(Activity activity) {
        String appName = "";
        try {
            PackageManager packageManager = activity.getPackageManager ( );
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo ( activity.getPackageName ( ), 0 );
            appName = (String)packageManager.getApplicationLabel ( applicationInfo );
            PackageInfo packInfo = packageManager.getPackageInfo ( activity.getPackageName ( ), 0 );
            String versionName = packInfo.versionName;
             pkgname = packInfo.packageName;

            appName = appName + "_gd4_31_"+canal+"_"+versionName;
            return appName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        PPLogUtil.i("getUMengName:"+appName);
        return appName + "_gd4_31_"+canal;
    }



    /**
     * Pre-initialises once, whatever the agreement state, then fully initialises and resumes only
     * after the agreement is accepted, and only once. An empty channel keeps the previous
     * umengChannel. A null channel throws inside the try and is caught. The activity argument is
     * used for preInit, and becomes _activity only if none is set yet.
     */
    public static void InitUmeng(Activity activity,String channel) {
        PPLogUtil.i("WindPPUtil.ready to init.. ");
        try{

            if(channel.length()>0){
                umengChannel = channel;
            }

            if(_activity ==null){
                _activity = activity;
            }
            if(!umengPreInited) {
                umengPreInited = true;
                UMConfigure.setLogEnabled(PPLogUtil.isIsdebug());
                UMConfigure.preInit(activity, umengChannel, getUMengName(_activity));
                PPLogUtil.i("WindPPUtil.Umeng preInit ok>> ");
            }

            if(!PrivUtil.isReceiveXieyi(_activity)){
                PPLogUtil.i("WindPPUtil.Umeng xieyinot receive break ");
                return;
            }

            if(umengInited){
                return;
            }
            umengInited = true;

            UMConfigure.init(_activity, umengChannel, getUMengName(_activity),
                    UMConfigure.DEVICE_TYPE_PHONE, null);

            PPLogUtil.i("WindPPUtil.Umeng init ok>> ");
            MobclickAgent.onResume(_activity);

            PPLogUtil.i("InitUmeng over>>");

        }
        catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * Ignores its argument and resumes _activity, initialising Umeng first if needed.
     */
    public static void umengOnResume(Activity mainActivity) {
        try {
            PPLogUtil.i("WindPPUtil.umengOnResume  ");
            if (!umengInited) {
                InitUmeng(_activity, "");
            }

            MobclickAgent.onResume(_activity);
        }
        catch (Exception ex){
        }
    }

    /**
     * Initialises with mainActivity but pauses _activity, so the two should be the same activity.
     */
    public static void umengOnPause(Activity mainActivity) {
        try {
            if (!umengInited) {
                InitUmeng(mainActivity, "");
            }
            MobclickAgent.onPause(_activity);
        } catch (Exception ex) {
        }
    }



    /**
     * Only makes sure Umeng is initialised; it sends no destroy event.
     */
    public static void umengOnDestroy(Activity mainActivity) {
        try {
            if (!umengInited) {
                InitUmeng(mainActivity,"");
            }
        }
        catch (Exception ex){
        }
    }

    /**
     * Only replaces _activity; qqnum is not used.
     */
    public static void InitUmengQQ(Activity mainActivity, String qqnum) {
        _activity =mainActivity;
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity mainActivity) {
    }
}
