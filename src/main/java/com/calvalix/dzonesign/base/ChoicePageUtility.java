/*
 * Maps each page enum constant to the Activity class it opens and starts that page from the given
 * Activity, optionally for a result keyed by the constant's code. The other two methods form the
 * return path, letting the opened page hand a constant back. A caller runs openPage with forResult
 * true. The target later calls returnResult or finishWithResult with the constant it picked. The
 * caller's onActivityResult then receives that constant's code as the result code and the constant
 * itself under the extra key intentEnum, so both directions match requests and replies by getCode.
 */
package com.calvalix.dzonesign.base;

import android.app.Activity;
import android.content.Intent;

import com.calvalix.dzonesign.util.ToastUtility;
import com.calvalix.dzonesign.view.AddSealActivity;
import com.calvalix.dzonesign.view.AddSocialActivity;
import com.calvalix.dzonesign.view.AllDocumentActivity;
import com.calvalix.dzonesign.view.AllMealActivity;
import com.calvalix.dzonesign.view.AllPictureActivity;
import com.calvalix.dzonesign.view.AppStartActivity;
import com.calvalix.dzonesign.view.AuthContractActivity;
import com.calvalix.dzonesign.view.AuthSealActivity;
import com.calvalix.dzonesign.view.AuthSendActivity;
import com.calvalix.dzonesign.view.AuthSuccessActivity;
import com.calvalix.dzonesign.view.ChangeAddressActivity;
import com.calvalix.dzonesign.view.ChangePassActivity;
import com.calvalix.dzonesign.view.ChangePhoneActivity;
import com.calvalix.dzonesign.view.ContactDetailActivity;
import com.calvalix.dzonesign.view.ContactTypeActivity;
import com.calvalix.dzonesign.view.ContractInfoActivity;
import com.calvalix.dzonesign.view.ContractSuccessActivity;
import com.calvalix.dzonesign.view.CreateSignerActivity;
import com.calvalix.dzonesign.view.DocumentDetailActivity;
import com.calvalix.dzonesign.view.DocumentShowActivity;
import com.calvalix.dzonesign.view.EditContactActivity;
import com.calvalix.dzonesign.view.FeedBackActivity;
import com.calvalix.dzonesign.view.FileTypeActivity;
import com.calvalix.dzonesign.view.ForgetPassActivity;
import com.calvalix.dzonesign.view.GuidePageActivity;
import com.calvalix.dzonesign.view.HelpCenterActivity;
import com.calvalix.dzonesign.view.LocalFileActivity;
import com.calvalix.dzonesign.view.LoginRegisterActivity;
import com.calvalix.dzonesign.view.MainPageActivity;
import com.calvalix.dzonesign.view.MealOrderActivity;
import com.calvalix.dzonesign.view.MyCodeActivity;
import com.calvalix.dzonesign.view.MyContactActivity;
import com.calvalix.dzonesign.view.MyMealActivity;
import com.calvalix.dzonesign.view.MyNoteActivity;
import com.calvalix.dzonesign.view.MyOrderActivity;
import com.calvalix.dzonesign.view.MySealActivity;
import com.calvalix.dzonesign.view.MySetActivity;
import com.calvalix.dzonesign.view.NewContactActivity;
import com.calvalix.dzonesign.view.PayChoiceActivity;
import com.calvalix.dzonesign.view.PersonConfirmActivity;
import com.calvalix.dzonesign.view.PersonalDataActivity;
import com.calvalix.dzonesign.view.ProveShowActivity;
import com.calvalix.dzonesign.view.RegisterUserActivity;
import com.calvalix.dzonesign.view.ScanCodeActivity;
import com.calvalix.dzonesign.view.ScanResultActivity;
import com.calvalix.dzonesign.view.SignInActivity;
import com.calvalix.dzonesign.view.SignNameActivity;
import com.calvalix.dzonesign.view.SignerAddActivity;
import com.calvalix.dzonesign.view.WebRuleActivity;

/**
 * Stateless holder of static helpers with no fields, so all per-call state lives in the Intent and
 * in the enum constant passed in.
 */
public class ChoicePageUtility {
    /**
     * 打开页面
     *
     * @param activity   上级，来源页面
     * @param choiceEnum 选择的要打开的页面
     * @param forResult  是否需要加回调
     */
    public static void openPage(Activity activity, ChoicePageEnum choiceEnum, boolean forResult) {
        // This runs before the switch, so a null choiceEnum fails here with a NullPointerException
        // outside the try below. setFrom is called on the one shared instance of that constant
        // rather than on a per-call object, so any state it keeps is process-wide and is replaced
        // by the next openPage call with the same constant.
        choiceEnum.setFrom(activity.getClass().getName());
        // The Intent gets only a target class, and no extras are attached here.
        Intent intent = new Intent();
        // There is no default branch. A constant not listed leaves the Intent with no component
        // and no action, so the start call below has nothing to resolve and throws, which lands in
        // the catch.
        switch (choiceEnum) {
            case SIGN_IN:
                intent.setClass(activity, SignInActivity.class);
                break;
            case APP_START:
                intent.setClass(activity, AppStartActivity.class);
                break;
            case LOGIN_REGISTER:
                intent.setClass(activity, LoginRegisterActivity.class);
                break;
            case REGISTER_USER:
                intent.setClass(activity, RegisterUserActivity.class);
                break;
            case MAIN_PAGE:
                intent.setClass(activity, MainPageActivity.class);
                break;
            case MY_DOCUMENT:
                intent.setClass(activity, AllDocumentActivity.class);
                break;
            case PERSONAL_DATA:
                intent.setClass(activity, PersonalDataActivity.class);
                break;
            case PERSON_CONFIRM:
                intent.setClass(activity, PersonConfirmActivity.class);
                break;
            case FORGET_PASS:
                intent.setClass(activity, ForgetPassActivity.class);
                break;
            case CHANGE_PASS:
                intent.setClass(activity, ChangePassActivity.class);
                break;
            case PROVE_SHOW:
                intent.setClass(activity, ProveShowActivity.class);
                break;
            case MY_CONTACT:
                intent.setClass(activity, MyContactActivity.class);
                break;
            case CONTACT_DETAIL:
                intent.setClass(activity, ContactDetailActivity.class);
                break;
            case EDIT_CONTACT:
                intent.setClass(activity, EditContactActivity.class);
                break;
            case CONTACT_TYPE:
                intent.setClass(activity, ContactTypeActivity.class);
                break;
            case MY_CODE:
                intent.setClass(activity, MyCodeActivity.class);
                break;
            case FEED_BACK:
                intent.setClass(activity, FeedBackActivity.class);
                break;
            case SCAN_CODE:
                intent.setClass(activity, ScanCodeActivity.class);
                break;
            case NEW_CONTACT:
                intent.setClass(activity, NewContactActivity.class);
                break;
            case HELP_CENTER:
                intent.setClass(activity, HelpCenterActivity.class);
                break;
            case MY_NOTE:
                intent.setClass(activity, MyNoteActivity.class);
                break;
            case MY_MEAL:
                intent.setClass(activity, MyMealActivity.class);
                break;
            case ALL_MEAL:
                intent.setClass(activity, AllMealActivity.class);
                break;
            case PAY_CHOICE:
                intent.setClass(activity, PayChoiceActivity.class);
                break;
            case MEAL_ORDER:
                intent.setClass(activity, MealOrderActivity.class);
                break;
            case MY_ORDER:
                intent.setClass(activity, MyOrderActivity.class);
                break;
            case FILE_TYPE:
                intent.setClass(activity, FileTypeActivity.class);
                break;
            case LOCAL_FILE:
                intent.setClass(activity, LocalFileActivity.class);
                break;
            case SIGNER_ADD:
                intent.setClass(activity, SignerAddActivity.class);
                break;
            case CONTRACT_INFO:
                intent.setClass(activity, ContractInfoActivity.class);
                break;
            case CREATE_SIGNER:
                intent.setClass(activity, CreateSignerActivity.class);
                break;
            case DOCUMENT_SHOW:
                intent.setClass(activity, DocumentShowActivity.class);
                break;
            case SIGN_NAME:
                intent.setClass(activity, SignNameActivity.class);
                break;
            case ADD_SOCIAL:
                intent.setClass(activity, AddSocialActivity.class);
                break;
            case MY_SEAL:
                intent.setClass(activity, MySealActivity.class);
                break;
            case DOCUMENT_DETAIL:
                intent.setClass(activity, DocumentDetailActivity.class);
                break;
            case MY_SET:
                intent.setClass(activity, MySetActivity.class);
                break;
            case GUIDE_PAGE:
                intent.setClass(activity, GuidePageActivity.class);
                break;
            case CONTRACT_SUCCESS:
                intent.setClass(activity, ContractSuccessActivity.class);
                break;
            case CHANGE_ADDRESS:
                intent.setClass(activity, ChangeAddressActivity.class);
                break;
            // The constant is spelled All_PICTURE in mixed case, and references to it must use
            // that exact spelling.
            case All_PICTURE:
                intent.setClass(activity, AllPictureActivity.class);
                break;
            case CHANGE_PHONE:
                intent.setClass(activity, ChangePhoneActivity.class);
                break;
            case SCAN_RESULT:
                intent.setClass(activity, ScanResultActivity.class);
                break;
            case WEB_RULE:
                intent.setClass(activity, WebRuleActivity.class);
                break;
            case AUTH_SEAL:
                intent.setClass(activity, AuthSealActivity.class);
                break;
            case AUTH_SEND:
                intent.setClass(activity, AuthSendActivity.class);
                break;
            case ADD_SEAL:
                intent.setClass(activity, AddSealActivity.class);
                break;
            case AUTH_CONTRACT:
                intent.setClass(activity, AuthContractActivity.class);
                break;
            case AUTH_SUCCESS:
                intent.setClass(activity, AuthSuccessActivity.class);
                break;


        }
        // Any exception from starting is swallowed and shown to the user only as a fixed toast
        // message. This includes ActivityNotFoundException for an unmatched constant or for an
        // Activity not declared in the manifest, so callers get no signal that nothing opened.
        try {
            if (forResult) {
                // The constant's code doubles as the request code, so the caller's
                // onActivityResult can switch on it. Android treats a negative request code as a
                // plain start with no result returned.
                activity.startActivityForResult(intent, choiceEnum.getCode());
            } else {
                activity.startActivity(intent);
            }
        }catch (Exception e){
            ToastUtility.postToast("此功能暂未开通，敬请期待！");
        }
    }

    /**
     * 通过intent返回
     *
     * @param activity   需要返回值的Activity
     * @param resultEnum 被选择的返回值枚举类
     */
    public static void returnResult(Activity activity, ChoicePageEnum resultEnum) {
        Intent intent = new Intent();
        // The enum is stored as a Serializable extra. Java serializes an enum by name only, so a
        // receiver reading it back gets the same constant, and no field values set on it travel
        // with the Intent.
        intent.putExtra("intentEnum", resultEnum);
        // The result code is the constant's code, not RESULT_OK, so receivers must compare
        // resultCode against enum codes. The Activity is not finished here: the result is
        // delivered only when it later finishes, and any setResult made before then replaces it.
        activity.setResult(resultEnum.getCode(), intent);
    }


    /**
     * 通过setResult返回并结束当前Activity
     *
     * @param resActivity 发送信息的Activity
     * @param resultEnum  发送的枚举类
     */
    public static void finishWithResult(Activity resActivity, ChoicePageEnum resultEnum) {
        resActivity.setResult(Activity.RESULT_OK);
        Intent data = new Intent();
        data.putExtra("intentEnum", resultEnum);
        // This replaces the result code set just above with the constant's code and attaches the
        // constant under intentEnum, the same shape returnResult produces.
        resActivity.setResult(resultEnum.getCode(), data);
        // Finishing after setResult is what delivers the result to the opener's onActivityResult;
        // a page started without forResult gets nothing back.
        resActivity.finish();
    }

}
