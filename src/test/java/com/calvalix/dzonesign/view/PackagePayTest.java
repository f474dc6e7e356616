/*
 * Robolectric tests that drive the package, order and payment screens end to end. Each test
 * prepares accounts and orders through StandIn helpers and a StandInServer, then signs in and taps
 * through the drawer and pages. It checks both what the screens show and what the server reports
 * back. Orders are created with a token taken before sign-in, while orders() reads with the app's
 * own session, so it works only after StandIn.signIn. WeChat results arrive as the SDK's own
 * response intent, and Alipay results are posted straight to the utility's handler.
 */
package com.calvalix.dzonesign.view;

import static com.calvalix.dzonesign.StandIn.tap;
import static com.calvalix.dzonesign.StandIn.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.StandIn;
import com.calvalix.dzonesign.alipay.ALiPayCallBack;
import com.calvalix.dzonesign.alipay.ALiPayUtility;
import com.calvalix.dzonesign.base.BaseApplication;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.model.MealOrderBean;
import com.calvalix.dzonesign.util.DateUtility;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import standin.server.StandInServer;

/** J42–J46 and J51: packages, orders, payment and the WeChat callbacks. */
@RunWith(RobolectricTestRunner.class)
public class PackagePayTest {

    /**
     * JUnit applies this rule around each test method in the class.
     */
    @Rule
    public final TestRule settled = StandIn.settled();

    /**
     * One password is shared by every account these tests register, verify, fetch tokens for and
     * sign in with.
     */
    private static final String PASS = "Passw0rd!";

    /** A verified person; returns a session token taken before the app signs in. */
    private static String verified(String phone) throws Exception {
        // Called here as well, so tests such as j43 that never call StandIn.server() themselves
        // still have a server before registering.
        StandIn.server();
        StandIn.registerPerson(phone, PASS);
        StandIn.verifyPerson(phone, PASS, "Li Lei", "11010519491231002X");
        // This token is separate from the session that StandIn.signIn later gives the app, but it
        // belongs to the same phone's account, so orders made with it show up after sign-in.
        return StandIn.token(phone, PASS);
    }

    /**
     * Buys one unit of the given package code and returns the new order's id from data.id; the
     * order starts unpaid until the test calls server.payOrder on that id.
     */
    private static String order(String token, String mealCode) throws Exception {
        JSONObject body = new JSONObject();
        body.put("code", mealCode);
        body.put("num", 1);
        return StandIn.call("guodun-serve-manage-lzm/function/buy/meal", token, body).getJSONObject("data").getString("id");
    }

    /** The signed-in user's orders with the status (0 unpaid, 1 paid), read with the app's session. */
    private static JSONArray orders(int status) throws Exception {
        JSONObject body = new JSONObject();
        // Only page 0 is requested; no test creates more than two orders of one status per
        // account, so one page covers them.
        body.put("page", 0);
        body.put("status", status);
        // Uses BaseApplication's token, so this must run after StandIn.signIn has filled it in.
        return StandIn.call("eseal-order/appOrderController/personageOrderStatus", BaseApplication.getInstance().token, body).getJSONArray("data");
    }

    private static void clickRow(ListView list, int position) {
        // Used where the row itself opens the next page, rather than a button inside the row.
        StandIn.tapItem(list, position);
    }

    /** Delivers a response the way WeChat does: an intent to the app's entry activity carrying the response. */
    private static Activity wechatAnswers(BaseResp resp, String entry) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // For an entry such as ".wxapi.WXPayEntryActivity", the target becomes the app's package
        // name followed by that suffix, which is the activity the SDK delivers to.
        args.targetClassName = app.getPackageName() + entry;
        args.flags = MMessageActV2.Args.INVALID_FLAGS;
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        // toBundle writes the response's fields, including errCode, into the bundle that the entry
        // activity reads.
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // A failed send fails the test here, instead of leaving StandIn.next() to return some
        // other activity.
        assertTrue(MMessageActV2.send(app, args));
        return StandIn.next();
    }

    /**
     * Only errCode is set: 0 for success, and -1 and -2 in j51 for error and cancel.
     */
    private static PayResp payResp(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }

    /** J42: My packages lists each package with signings and days left, and reloads after a payment. */
    @Test
    public void j42MyMealListsPackagesAndReloadsAfterPayment() throws Exception {
        StandInServer server = StandIn.server();
        String token = verified("13900004201");
        // Paying P10 before sign-in means My packages opens with one paid package already there.
        server.payOrder(order(token, "P10"));
        MainPageActivity main = StandIn.signIn("13900004201", PASS);
        StandIn.tap(StandIn.drawer(main, R.id.llMineMeal));
        MyMealActivity myMeal = (MyMealActivity) StandIn.next();
        // The list loads asynchronously, so the test waits for the text before asserting.
        StandIn.await(() -> StandIn.texts(myMeal).contains("10 left"));
        assertTrue(StandIn.texts(myMeal).containsAll(Arrays.asList("Total 10", "365 days left", "Total 365 days")));

        // The second order uses the app's session; the WeChat success answer below, not the server
        // change, is what makes the open page reload.
        String second = order(BaseApplication.getInstance().token, "P200");
        server.payOrder(second);
        wechatAnswers(payResp(0), ".wxapi.WXPayEntryActivity");
        StandIn.await(() -> StandIn.texts(myMeal).contains("200 left"));
        assertTrue(StandIn.texts(myMeal).contains("No time limit"));
        // After the reload the page holds both packages: P10 with 10 left and P200 with 200 left
        // and no time limit.
        assertEquals(2, myMeal.meals.size());
    }

    /** J43: All packages lists what the server offers; choosing one creates an order and opens it. */
    @Test
    public void j43ChoosingAPackageCreatesAnOrder() throws Exception {
        verified("13900004301");
        MainPageActivity main = StandIn.signIn("13900004301", PASS);
        StandIn.tap(StandIn.drawer(main, R.id.llMineMeal));
        StandIn.tap(StandIn.next().findViewById(R.id.btBuyMeal));
        AllMealActivity allMeal = (AllMealActivity) StandIn.next();
        // The offered list is fetched separately so the page can be compared with it; index 1 is
        // the row clicked below, which the server lists as P50.
        JSONArray offered = StandIn.call("eseal-meal/query/list/meal", BaseApplication.getInstance().token, new JSONObject()).getJSONArray("data");
        StandIn.await(() -> allMeal.meals.size() == offered.size());
        assertTrue(StandIn.texts(allMeal).contains(offered.getJSONObject(1).getString("name")));
        assertTrue(StandIn.texts(allMeal).contains("¥39.00"));

        clickRow(allMeal.llvAllView, 1);
        MealOrderActivity mealOrder = (MealOrderActivity) StandIn.next();
        StandIn.await(() -> mealOrder.order != null);
        // Exactly one unpaid order exists, created by the click, and its id matches the one the
        // order page loaded.
        JSONArray unpaid = orders(0);
        assertEquals(1, unpaid.size());
        assertEquals("P50", unpaid.getJSONObject(0).getString("setmealCode"));
        assertEquals(unpaid.getJSONObject(0).getString("id"), mealOrder.order.getId());
        assertTrue(StandIn.texts(mealOrder).contains(offered.getJSONObject(1).getString("name")));
    }

    /** Rule of J43: an unverified person is led from "buy" to the real-name page, not to the packages. */
    @Test
    public void buyingNeedsRealNameVerification() throws Exception {
        StandIn.server();
        // Registered but not verified, unlike the accounts built by verified().
        StandIn.registerPerson("13900004302", PASS);
        MainPageActivity main = StandIn.signIn("13900004302", PASS);
        StandIn.tap(StandIn.drawer(main, R.id.llMineMeal));
        StandIn.tap(StandIn.next().findViewById(R.id.btBuyMeal));
        android.app.Dialog alert = ShadowDialog.getLatestDialog();
        // In this alert the button with id btCancelChoice carries the "Verify now" label, so the
        // test checks the label and not the id.
        TextView verifyNow = alert.findViewById(R.id.btCancelChoice);
        assertEquals("Verify now", verifyNow.getText().toString());
        StandIn.tap(verifyNow);
        assertEquals(PersonConfirmActivity.class, StandIn.next().getClass());
        // No order may be created on this path.
        assertEquals(0, orders(0).size());
    }

    /** J44: the order page shows the order and counts down 30 minutes; then the order has expired. */
    @Test
    public void j44OrderCountsDownAndExpires() throws Exception {
        String token = verified("13900004401");
        String orderId = order(token, "P10");
        MainPageActivity main = StandIn.signIn("13900004401", PASS);
        StandIn.tap(StandIn.drawer(main, R.id.llMineOrder));
        MyOrderActivity myOrder = (MyOrderActivity) StandIn.next();
        StandIn.await(() -> myOrder.orders.size() == 1);
        ListView rows = myOrder.llvAllOrder;
        // btOrderSource on an unpaid row opens that order's page.
        StandIn.tap(StandIn.row(rows, 0).findViewById(R.id.btOrderSource));
        MealOrderActivity mealOrder = (MealOrderActivity) StandIn.next();
        StandIn.await(() -> mealOrder.order != null);
        assertEquals(orderId, mealOrder.order.getId());
        // P10 costs ¥9.90, and the page must show the server's expireDate string unchanged.
        assertTrue(StandIn.texts(mealOrder).containsAll(Arrays.asList("Unpaid", "¥9.90", orders(0).getJSONObject(0).getString("expireDate"))));
        assertEquals(View.VISIBLE, mealOrder.btPayOrder.getVisibility());
        // A freshly created order shows under 30 minutes left, so the first ticks read 00:29:xx.
        StandIn.await(() -> mealOrder.tvLeftTime.getText().toString().startsWith("00:29:"));

        // Reset so the toast checked below can only come from the expiry.
        ShadowToast.reset();
        // Advancing the main looper clock by 30 minutes runs the countdown to its end without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(30));
        assertEquals("The order has expired", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, mealOrder.btPayOrder.getVisibility());
        assertTrue(mealOrder.isFinishing());
    }

    /** Rule of J44: the pay button shows only while the order is younger than 30 minutes. */
    @Test
    public void orderOlderThanThirtyMinutesHidesPayButton() throws Exception {
        // createDate strings are written in this pattern for showOrder to read.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Sets the page's additional value before it opens; orders are then passed to showOrder
        // directly instead of being loaded from the server.
        ChoicePageEnum.MEAL_ORDER.setAdditional("none");
        StandIn.server();
        MealOrderActivity page = (MealOrderActivity) StandIn.open(new Intent(RuntimeEnvironment.getApplication(), MealOrderActivity.class));
        MealOrderBean order = new MealOrderBean();
        order.setStatus(0);
        // Created 29 minutes ago, so about one minute remains and the pay button shows.
        order.setCreateDate(format.format(new Date(DateUtility.now().getTime() - 29 * 60 * 1000L)));
        page.showOrder(order);
        assertEquals(View.VISIBLE, page.btPayOrder.getVisibility());
        // Stops the timer started by the first showOrder before the next calls.
        page.countDown.cancel();

        // At 31 minutes the order is past the 30-minute limit, so the button is hidden.
        order.setCreateDate(format.format(new Date(DateUtility.now().getTime() - 31 * 60 * 1000L)));
        page.showOrder(order);
        assertEquals(View.GONE, page.btPayOrder.getVisibility());
        // The L on the last factor makes the product a long: 30 days is 2,592,000,000 ms, above
        // int's maximum of 2,147,483,647.
        order.setCreateDate(format.format(new Date(DateUtility.now().getTime() - 30 * 24 * 60 * 60 * 1000L)));
        page.showOrder(order);
        assertEquals(View.GONE, page.btPayOrder.getVisibility());
    }

    /** J45: no method, Alipay (ends unpaid), WeChat (not installed); a paid order's event reloads the pages. */
    @Test
    public void j45PayChoiceBranchesAndPaidOrderEvent() throws Exception {
        StandInServer server = StandIn.server();
        String token = verified("13900004501");
        String orderId = order(token, "P10");
        MainPageActivity main = StandIn.signIn("13900004501", PASS);
        // Waiting for "0 left" first makes the later "10 left" a visible change caused by the
        // payment.
        StandIn.await(() -> ((TextView) main.findViewById(R.id.tvLeftCount)).getText().toString().equals("0 left"));
        StandIn.tap(StandIn.drawer(main, R.id.llMineOrder));
        MyOrderActivity myOrder = (MyOrderActivity) StandIn.next();
        StandIn.await(() -> myOrder.orders.size() == 1);
        ListView rows = myOrder.llvAllOrder;
        // On an unpaid row btBuyAgain opens the existing order's page.
        StandIn.tap(StandIn.row(rows, 0).findViewById(R.id.btBuyAgain));
        MealOrderActivity mealOrder = (MealOrderActivity) StandIn.next();
        StandIn.await(() -> mealOrder.order != null);
        StandIn.tap(mealOrder.btPayOrder);
        PayChoiceActivity payChoice = (PayChoiceActivity) StandIn.next();

        // toastAfter taps the button and returns the toast; with no method chosen, the page asks
        // for one.
        assertEquals("Please choose a payment method", toastAfter(payChoice.btPayOrder));
        tap(payChoice.llAliPay);
        // Alipay ends in its failure toast here, and the server still shows the order as unpaid
        // with no paid orders.
        assertTrue(toastAfter(payChoice.btPayOrder).contains("支付失败"));
        assertEquals(0, orders(0).getJSONObject(0).getIntValue("status"));
        assertEquals(0, orders(1).size());
        tap(payChoice.llWxPay);
        // Choosing WeChat clears the Alipay choice, so only one method is selected at a time.
        assertFalse(payChoice.cbAliChoice.isChecked());
        assertTrue(toastAfter(payChoice.btPayOrder).contains("不支持微信支付"));
        // The not-installed toast leaves the choice page open for another try.
        assertFalse(payChoice.isFinishing());

        server.payOrder(orderId);
        // The order is marked paid on the server first, so the pages reloaded by this success
        // answer find it paid.
        wechatAnswers(payResp(0), ".wxapi.WXPayEntryActivity");
        assertTrue(payChoice.isFinishing());
        StandIn.await(() -> StandIn.texts(mealOrder).contains("Paid"));
        assertEquals(View.GONE, mealOrder.btPayOrder.getVisibility());
        // The main page's remaining count rises from 0 to P10's 10 signings.
        StandIn.await(() -> ((TextView) main.findViewById(R.id.tvLeftCount)).getText().toString().equals("10 left"));
        assertEquals(orderId, orders(1).getJSONObject(0).getString("id"));
    }

    /** Rule of J45: Alipay's result status decides success (9000), pending (8000) or failure (anything else). */
    @Test
    public void alipayResultStatusBranches() throws Exception {
        StandIn.server();
        // The page needs an order as its additional value before it opens; an empty bean is enough
        // here.
        ChoicePageEnum.PAY_CHOICE.setAdditional(new MealOrderBean());
        Activity activity = StandIn.open(new Intent(RuntimeEnvironment.getApplication(), PayChoiceActivity.class));
        final List<String> branches = new ArrayList<>();
        ALiPayUtility alipay = new ALiPayUtility(activity);
        // The callback is replaced so each branch is recorded with the result text it received.
        alipay.callback = new ALiPayCallBack() {
            @Override public void onPending(String result) { branches.add("pending " + result); }
            @Override public void onFailure(String result) { branches.add("failure " + result); }
            @Override public void onSuccess(String result) { branches.add("success " + result); }
        };
        // Each answer holds resultStatus, result and memo in braces; only resultStatus decides the
        // branch.
        String[] raw = {"resultStatus={9000};result={paid};memo={}", "resultStatus={8000};result={wait};memo={}",
                "resultStatus={6001};result={};memo={}", "resultStatus={4000};result={};memo={}"};
        List<String> toasts = new ArrayList<>();
        for (String answer : raw) {
            // Message what 1 carries the raw answer as obj, and idle() runs the handler before the
            // toast is read.
            alipay.handler.sendMessage(Message.obtain(alipay.handler, 1, answer));
            shadowOf(Looper.getMainLooper()).idle();
            toasts.add(ShadowToast.getTextOfLatestToast());
        }
        // The result field reaches the callback: "paid" and "wait", and empty for 6001 and 4000,
        // which both count as failure.
        assertEquals(Arrays.asList("success paid", "pending wait", "failure ", "failure "), branches);
        assertEquals("支付成功", toasts.get(0));
        assertTrue(toasts.get(1).startsWith("正在等待支付结果"));
        assertTrue(toasts.get(2).startsWith("支付失败"));
    }

    /** J46: My orders shows unpaid and paid tabs; a paid order is bought again; an order is deleted after the alert. */
    @Test
    public void j46OrdersTabsBuyAgainAndDelete() throws Exception {
        StandInServer server = StandIn.server();
        String token = verified("13900004601");
        // The account gets one paid P10 order and one unpaid P50 order.
        server.payOrder(order(token, "P10"));
        String unpaidId = order(token, "P50");
        MainPageActivity main = StandIn.signIn("13900004601", PASS);
        StandIn.tap(StandIn.drawer(main, R.id.llMineOrder));
        MyOrderActivity myOrder = (MyOrderActivity) StandIn.next();
        // The unpaid tab is shown first, so only the P50 order is listed.
        StandIn.await(() -> myOrder.orders.size() == 1);
        assertEquals(unpaidId, myOrder.orders.get(0).getId());
        assertTrue(StandIn.texts(myOrder).contains("Pay now"));

        StandIn.tap(myOrder.rbFinishPay);
        // Switching to the finished tab reloads with the single paid order, status 1.
        StandIn.await(() -> myOrder.orders.size() == 1 && myOrder.orders.get(0).getStatus() == 1);
        assertTrue(StandIn.texts(myOrder).contains("Buy again"));
        ListView rows = myOrder.llvAllOrder;
        StandIn.tap(StandIn.row(rows, 0).findViewById(R.id.btBuyAgain));
        MealOrderActivity rebought = (MealOrderActivity) StandIn.next();
        StandIn.await(() -> rebought.order != null);
        // Buying again creates a new unpaid P10 order, which the server lists first, next to the
        // older P50.
        assertEquals("P10", orders(0).getJSONObject(0).getString("setmealCode"));
        assertEquals(2, orders(0).size());

        StandIn.tap(myOrder.rbWaitPay);
        StandIn.await(() -> myOrder.orders.size() == 2);
        // Row 1 is the older P50 order, since the rebought P10 is listed first.
        StandIn.tap(StandIn.row(rows, 1).findViewById(R.id.ivDeleteOrder));
        android.app.Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        ShadowToast.reset();
        // Here btCancelChoice is the alert's confirming button; the deletion happens only after it
        // is tapped.
        StandIn.tap(alert.findViewById(R.id.btCancelChoice));
        StandIn.await(() -> "Order deleted".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, myOrder.orders.size());
        assertEquals(1, orders(0).size());
        // The remaining unpaid order is the rebought P10, so the deleted one was the P50.
        assertFalse(unpaidId.equals(orders(0).getJSONObject(0).getString("id")));
    }

    /** J51: WeChat's pay failure shows its toast and cancel closes quietly; share results show theirs. */
    @Test
    public void j51WechatCallbacksShowTheirResults() throws Exception {
        StandIn.server();
        ShadowToast.reset();
        // errCode -1 shows a toast that starts with the code, and the entry activity then
        // finishes.
        Activity failed = wechatAnswers(payResp(-1), ".wxapi.WXPayEntryActivity");
        assertEquals("-1支付出错了，请换种支付方式", ShadowToast.getTextOfLatestToast());
        assertTrue(failed.isFinishing());
        ShadowToast.reset();
        // Cancel, errCode -2, finishes without any toast.
        Activity cancelled = wechatAnswers(payResp(-2), ".wxapi.WXPayEntryActivity");
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());

        List<String> shares = new ArrayList<>();
        // In the SDK's codes, 0 is success, -2 is user cancel and -4 is auth denied; each must
        // show its own share toast.
        for (int errCode : new int[] {0, -2, -4}) {
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = errCode;
            wechatAnswers(resp, ".wxapi.WXEntryActivity");
            // No reset runs between sends, so each answer must show a toast of its own, or the
            // previous text would be read again.
            shares.add(ShadowToast.getTextOfLatestToast());
        }
        assertEquals(Arrays.asList("分享成功", "您取消了分享", "分享失败"), shares);
    }
}
