/*
 * Walks once through the library's entry points from a bare host Activity and prints each outcome
 * to standard output without asserting anything. run builds the host before calling ads, pay and
 * other in turn, since all three use it as their context. After each asynchronous step the code
 * calls settle, inherited from AppTest, before printing, so reports from listeners appear under
 * the header printed just before that call. Said implements every ad listener interface and the
 * app callbacks at once, so a single object prints whatever any ad call reports.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.ttcjpaysdk.base.OuterPayBean;
import com.android.ttcjpaysdk.base.framework.event.ToastEvent;
import com.android.ttcjpaysdk.base.service.annotation.CJPayRouterAPI;
import com.android.ttcjpaysdk.base.settings.CJPaySettingsManager;
import com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.ui.activity.CJPayOuterAuthorizeActivity;
import com.anythink.nativead.api.ATNativeAdView;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.common.sdk.AppCallbacks;
import com.common.sdk.AppCallbacksManager;
import com.common.sdk.WaterGameSDK;
import com.common.sdk.ad.AdManager;
import com.common.sdk.bean.FeatureListBean;
import com.nativekv.NativeKV;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import adapters.BaseListAdapter;
import adapters.ItemAdapter;
import app.caldaro.NativeKvHandle;
import app.caldaro.NativeKvHandleTest;
import app.coroutine.RestrictedContinuation;
import app.device.OuidManager;
import bridgecallback.BridgeCallback;
import bridgecallback.BridgeResult;
import eventbus.Event;
import eventbus.EventBus;
import eventbus.EventListener;
import jsbridge.manager.JsBridgeFacade;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import settings.experiment.SettingsProvider;
import statistics.DataStatistics;
import testsupport.AppTest;

/**
 * The library example (build/example.sh): calls each library part once, as its caller in the app would,
 * from a plain host Activity, on input made here, and prints what comes back. The ads fill from the ad SDK
 * stand-ins, the pay screen's panel comes from the pay server stand-in.
 */
@Config(shadows = NativeKvHandleTest.DetachableFd.class) // Robolectric's descriptors, as in NativeKvHandleTest
public class LibraryExample extends AppTest {
    /**
     * Set by run before any part runs; null until then.
     */
    private Activity host;

    @Test
    public void run() throws Exception {
        // setup takes the activity through create, start and resume, so it is a live context for
        // the ad views and the pay router.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        ads();
        pay();
        other();
    }

    /**
     * Every result line has the form part, colon, result; listener lines are indented under the
     * header they belong to.
     */
    private static void print(String part, Object result) {
        System.out.println(part + ": " + result);
    }

    /** The game's side of the ads: prints what each ad tells it. */
    private static class Said implements AdManager.CommonAdListener, AdManager.FeedAdListener,
            AdManager.SplashAdListener, AdManager.DramaListener, AppCallbacks {
        /**
         * The two loadFailure overloads come from different listener interfaces; this one carries
         * a message.
         */
        @Override public void loadFailure(String msg) { print("  ad", "load failure " + msg); }
        @Override public void onRewardArrived() { print("  ad", "reward arrived"); }
        @Override public void onAdClose(String ecpm, String source) { print("  ad", "closed, ecpm " + ecpm + " from " + source); }
        @Override public void loadFailure() { print("  ad", "load failure"); }
        @Override public void loadSuccess() { print("  ad", "loaded"); }
        @Override public void splashLoadFailure() { print("  ad", "splash load failure"); }
        @Override public void splashRenderSuccess() { print("  ad", "splash rendered"); }
        @Override public void onSplashAdClose() { print("  ad", "splash closed"); }
        @Override public void onDJXVideoPause(Map<String, Object> info) { print("  drama", "pause"); }
        @Override public void onDJXVideoCompletion() { print("  drama", "completion"); }
        @Override public void onDJXVideoContinue() { print("  drama", "continue"); }
        @Override public void onDJXSeekTo() { print("  drama", "seek"); }
        @Override public void onDJXVideoPlay(Map<String, Object> info) { print("  drama", "play " + info); }
        /**
         * The unlock and custom-ad callbacks are only printed, never invoked, so a drama flow that
         * asks for them is left waiting.
         */
        @Override public void unlockFlowStart(DJXDramaUnlockInfo info, IDJXDramaUnlockListener.UnlockCallback callback) { print("  drama", "unlock asked"); }
        @Override public void showCustomAd(IDJXDramaUnlockListener.CustomAdCallback callback) { print("  drama", "custom ad asked"); }
        @Override public void setShowReward(boolean showReward) { print("  callbacks", "show reward " + showReward); }
        @Override public void closeFullReward(long delayMillis) { print("  callbacks", "close full reward in " + delayMillis); }
        @Override public void cancelCloseFullReward() { print("  callbacks", "cancel close full reward"); }
    }

    private void ads() {
        // The property is set before init so it is already present when AdManager initializes.
        System.setProperty("csj.appId", "example-csj-app");
        AdManager ads = AdManager.getInstance();
        // app is the Application held by AppTest.
        ads.init(app);
        Said said = new Said();
        WaterGameSDK.getInstance().setAppCallbacks(said);
        // The identity check prints true only if the SDK passed this very object on to
        // AppCallbacksManager.
        print("WaterGameSDK.setAppCallbacks", "AppCallbacksManager holds them: " + (AppCallbacksManager.getAppCallbacks() == said));
        // A single config entry with id ad-1 is built and given, as a one-element list, to both
        // the splash slot and the reward video slot.
        FeatureListBean.AdConfig.CommonCacheAd ad = new FeatureListBean.AdConfig.CommonCacheAd();
        ad.setAdid("ad-1");
        ad.setNumber("1~100");
        ad.setAdvancenumber(1);
        ads.setSplashAds(Collections.singletonList(ad));
        ads.setRewardVideoAds(Collections.singletonList(ad));
        // The same container later receives the banner, so the child count printed for the banner
        // can include views the splash left there.
        FrameLayout container = new FrameLayout(host);
        System.out.println("AdManager.loadSplashAd, its listener hears:");
        ads.loadSplashAd(host, "开屏", "splash", "启动", container, said, false);
        // Lets the load's reports reach said before the next header prints; without it they would
        // print under the wrong call.
        settle();
        System.out.println("AdManager.loadFullScreenVideoAd, its listener hears:");
        ads.loadFullScreenVideoAd(host, "full-1", "插屏", "首页", "home", 100, 1, said, false);
        settle();
        System.out.println("AdManager.loadFeedAd, its listener hears:");
        ads.loadFeedAd(host, "feed-1", "信息流", "首页", "home", 100, said, false);
        settle();
        // The feed view starts with no children, so the count printed after showFeedAd shows
        // whether anything was rendered into it.
        ATNativeAdView feedView = new ATNativeAdView(host);
        ads.showFeedAd(host, feedView, "home", "feed-1", "信息流", "首页", "home");
        settle();
        print("AdManager.showFeedAd", "views in the feed view " + feedView.getChildCount());
        ads.loadBannerAdWithCache(host, "banner-1", "横幅", "首页", "home", 100, container, said, false);
        settle();
        print("AdManager.loadBannerAdWithCache", "views in the banner container " + container.getChildCount());
        ads.setDramaListener(said);
        // Only whether a widget came back is printed, not the widget itself.
        print("AdManager.loadDramaDetail", "a player widget: " + (ads.loadDramaDetail(7, 3, ads.createDJXDramaDetailConfig(2, 5)) != null));
        settle();
        System.out.println("AdManager.loadMixAd, its listener hears:");
        ads.loadMixAd(host, "提现", "uni-1", "2", "", 1, said);
        settle();
    }

    private void pay() {
        List<String> results = new ArrayList<>();
        // Request code 7, one extra holding a JSON string under bind_content, and a finish
        // callback that records each outcome into results.
        OuterPayBean bean = new OuterPayBean(7, Collections.singletonMap("bind_content", "{\"merchant_id\":\"1200001\"}"),
                (requestCode, code, msg) -> results.add("request " + requestCode + " finished with code " + code));
        // The router looks the screen up by its path and puts the bean in the intent as a
        // serializable extra; it returns whether navigation went ahead.
        boolean opened = CJPayRouterAPI.build("/authorize/CJPayOuterAuthorizeActivity")
                .withSerializable("outer_pay_bean", bean).navigation(host);
        // Robolectric records the started intent instead of launching the screen, so the next line
        // builds the activity from that intent by hand.
        Intent started = shadowOf(app).getNextStartedActivity();
        print("CJPayRouterAPI.navigation", opened + ", started " + started.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(CJPayOuterAuthorizeActivity.class, started).setup().get();
        settle();
        List<TextView> panel = new ArrayList<>();
        // StartApp.views lists parents before children, so panel holds the visible non-empty texts
        // in that order.
        for (View view : StartApp.views(screen.getWindow().getDecorView())) {
            if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
                panel.add((TextView) view);
            }
        }
        List<CharSequence> texts = new ArrayList<>();
        panel.forEach(text -> texts.add(text.getText()));
        print("  pay screen's panel", texts);
        // The last text in that order is clicked as the bind button; an empty panel would make get
        // throw here.
        panel.get(panel.size() - 1).performClick();
        settle();
        print("  bind clicked, toast", ShadowToast.getTextOfLatestToast());
        // Leaving the screen is what should make the finish callback fire, so results is printed
        // only after the back press.
        screen.onBackPressed();
        print("  back pressed, the caller heard", results);

        EventListener listener = new EventListener() {
            @SuppressWarnings("unchecked")
            @Override public Class<? extends Event>[] listEvents() { return new Class[] {ToastEvent.class}; }
            // The listener lists only ToastEvent, so the cast in onEvent cannot meet another event
            // class.
            @Override public void onEvent(Event event) { print("  listener got", ((ToastEvent) event).toastMsg); }
        };
        EventBus.INSTANCE.register(listener);
        System.out.println("eventbus.EventBus.postEvent(ToastEvent), its listener hears:");
        EventBus.INSTANCE.postEvent(new ToastEvent(1, "paid"));
        // postEvent only queues the delivery, so the main looper must run before the listener
        // prints; unregistering afterwards keeps the singleton bus clean for later code.
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.INSTANCE.unregister(listener);
    }

    /** A page's bridge module: jsbridge://greet?params={"name":...} answers a greeting. */
    public static class Greeter {
        public void greet(BridgeCallback callback, JSONObject params) throws Exception {
            callback.sendResult(BridgeResult.Companion.create(new JSONObject().put("hello", params.getString("name")), null));
        }
    }

    private void other() throws Exception {
        WebView page = new WebView(host);
        // The WebView is attached before the module is added and a page is loaded before the
        // message, the same order JsBridgeTest uses.
        JsBridgeFacade.INSTANCE.attachWebView(page, null);
        JsBridgeFacade.INSTANCE.addBridgeModule(new Greeter(), page);
        page.loadUrl("https://game.example/index.html");
        // The params here are raw, unencoded JSON.
        boolean handled = JsBridgeFacade.INSTANCE.handleMessage(page, "jsbridge://greet?params={\"name\":\"ann\"}");
        print("JsBridgeFacade.handleMessage", handled + ", the page got " + shadowOf(page).getLastEvaluatedJavascript());

        // The setting is written through the pay settings manager and read back through
        // SettingsProvider, whose default "none" is printed if the key is not found there.
        CJPaySettingsManager.getInstance().setSettings(new JSONObject().put("cj_pay_title", "Pay"));
        print("SettingsProvider.getSetting", SettingsProvider.INSTANCE.getSetting("cj_pay_title", String.class, "none"));

        DataStatistics stats = new DataStatistics(3);
        // The params object is handed to the statistics before toJson prints its whole state.
        stats.onParams(new JSONObject().put("level", 2));
        print("DataStatistics.toJson", stats.toJson());

        // The two temporary files only provide file descriptors for the store's data and meta
        // parts.
        File data = File.createTempFile("nativekv", ".data");
        File meta = File.createTempFile("nativekv", ".meta");
        // try-with-resources closes both descriptors before the files are deleted below.
        try (ParcelFileDescriptor dataFd = ParcelFileDescriptor.open(data, ParcelFileDescriptor.MODE_READ_WRITE);
             ParcelFileDescriptor metaFd = ParcelFileDescriptor.open(meta, ParcelFileDescriptor.MODE_READ_WRITE)) {
            NativeKV kv = NativeKV.nativeKVWithAshmemFD("game", dataFd.getFd(), metaFd.getFd(), null);
            kv.putString("coins", "42");
            // The handle is written into a Parcel and the position is rewound to 0; without the
            // rewind, createFromParcel would start reading at the end.
            Parcel parcel = Parcel.obtain();
            new NativeKvHandle(kv).writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            // A second NativeKV built from the parcelled handle reads the value the first one
            // wrote, so the print shows whether both share the same store.
            NativeKV other = NativeKvHandle.CREATOR.createFromParcel(parcel).createNativeKV();
            print("NativeKvHandle through a Parcel", "coins = " + other.getString("coins"));
        }
        data.delete();
        meta.delete();

        // init comes before getOuid, in the same order an app would call them.
        OuidManager.init(app);
        print("OuidManager.getOuid", OuidManager.getOuid(app));

        Continuation<Object> completion = new Continuation<Object>() {
            @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(Object result) { print("  completion got", result); }
        };
        System.out.println("RestrictedContinuation.resumeWith(\"go\"), a step adding \"!\":");
        // invokeSuspend returns its input plus "!", so for "go" the step yields "go!"; what the
        // completion prints depends on how RestrictedContinuation passes that on.
        new RestrictedContinuation(completion) {
            @Override protected Object invokeSuspend(Object result) { return result + "!"; }
        }.resumeWith("go");

        // A mutable ArrayList is passed because replaceItems takes an ArrayList, and the same list
        // is handed to both adapters.
        ArrayList<Object> rows = new ArrayList<>(Arrays.asList("level 1", "level 2"));
        // The abstract adapter methods are stubbed; returning a null view holder is harmless
        // because no RecyclerView ever asks for one.
        ItemAdapter items = new ItemAdapter(host) {
            @Override public int getItemViewType(int position) { return 0; }
            @Override public int getItemCount() { return getItems().size(); }
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { return null; }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
        };
        items.replaceItems(rows);
        // getItemCount is defined above through getItems, so the count and the list printed both
        // reflect what replaceItems stored.
        print("ItemAdapter.replaceItems", items.getItemCount() + " items " + items.getItems());
        BaseListAdapter list = new BaseListAdapter(host) {
            @Override public int getItemViewType(int position) { return 0; }
            @Override public int getItemCount() { return getItems().size(); }
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { return null; }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
        };
        list.replaceItems(rows);
        print("BaseListAdapter.replaceItems", list.getItemCount() + " items " + list.getItems());
    }
}
