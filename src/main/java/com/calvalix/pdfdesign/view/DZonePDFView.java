/*
 * Hosts a PDF rendering view, a page counter label and a password panel, stacked in one
 * RelativeLayout in the order they are added. Opening a document is posted to the UI queue. A true
 * result from the engine's open call builds the password panel. Its confirm button feeds
 * verifyPassword, which removes the panel and shows the page label on success. Sign tags are
 * created by the engine and tracked in listLabels. Moving or resizing a tag rechecks which page
 * its centre lies on and rebinds it there. collectSignTags converts each tag's view coordinates
 * into page coordinates and stamps a sign time.
 */
package com.calvalix.pdfdesign.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvalix.pdfdesign.image.SignTagAddUtil;
import com.calvalix.pdfdesign.image.SignTagView;
import com.garmetix.dzpdf.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DZonePDFView extends RelativeLayout {

    /**
     * Created first in initView, so it sits at the bottom of the child stack; every other call in
     * this class reaches the document through it.
     */
    public PDFEngineView pdfEngineView;
    /**
     * Null until initPasswordView runs; the confirm button reads and trims its text.
     */
    public EditText      passwordEdit;
    /**
     * Added last, filling the parent, so it covers the engine view and the label until
     * verifyPassword removes it.
     */
    public LinearLayout  passwordLayout;
    public Button confirmButton;
    public TextView pageLabel;
    /**
     * Starts as VISIBLE in initView; refreshPageLabel applies it to the label, which stays GONE
     * until then unless setPageVisibility is called.
     */
    public int pageVisibility;
    /**
     * Tags in the order they were added; each tag's removal callback takes it out again, and
     * collectSignTags rewrites each entry's page fields.
     */
    public ArrayList<SignTagView> listLabels;

    public LabelChangeListener labelChangeListener;

    /**
     * Receives the engine's placement reports for a tag added through the first addSignTag
     * overload; the second overload passes no position listener, so it never reaches this
     * interface.
     */
    public interface InsertPosition {
        void onPositionUpdated(float left, float top, float right, float bottom, int page);

        void onPagePositionUpdated(int width, int height, int left, int top,
                                   int right, int bottom, int pageNumber);
    }

    /**
     * Every constructor runs initView, so the engine view and the page label exist before any
     * setter is called.
     */
    public DZonePDFView(Context context) {
        super(context);
        initView(null);
    }

    public DZonePDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public DZonePDFView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs);
    }

    public LabelChangeListener getLabelChangeListener() {
        return labelChangeListener;
    }

    public ArrayList<SignTagView> getListLabels() {
        return listLabels;
    }

    public void setLabelChangeListener(LabelChangeListener labelChangeListener) {
        this.labelChangeListener = labelChangeListener;
    }

    /**
     * Posted rather than run at once, so opening and building the password panel (whose widths use
     * getMeasuredWidth) happen later on the UI thread, not during the caller's call.
     */
    public void setLoadPath(final String path) {
        post(new Runnable() {
            @Override public void run() {
                if(pdfEngineView.openFile(path)){
                    initPasswordView();
                }
            }
        });
    }

    /**
     * Same deferred flow as setLoadPath, but opens through the engine's page-path entry point.
     */
    public void setLongImagePath(final String path) {
        post(new Runnable() {
            @Override public void run() {
                if(pdfEngineView.openPagePath(path)){
                    initPasswordView();
                }
            }
        });
    }

    /**
     * Applies the value at once as well as storing it, so a later refreshPageLabel keeps the same
     * choice.
     */
    public void setPageVisibility(int pageVisibility) {
        this.pageVisibility = pageVisibility;
        pageLabel.setVisibility(this.pageVisibility);
    }

    /**
     * Order matters: the engine view is added before the label so the label draws above it.
     */
    public final void initView(AttributeSet attrs) {
        pageVisibility = View.VISIBLE;
        listLabels = new ArrayList<>();
        initEngineView();
        initPageLabel();
    }



    public final void initPageLabel() {
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        // Text size is a fraction of the display width, e.g. a 1080-pixel wide display gives 1080
        // / 80 = 13 (integer division), passed to setTextSize as scaled pixels.
        int width = wm.getDefaultDisplay().getWidth();
        int textSize = width / 80;

        pageLabel = new TextView(getContext());
        // Added before its LayoutParams are copied below, so getLayoutParams returns the
        // parent-generated params instead of null.
        addView(pageLabel);
        pageLabel.setBackgroundResource(R.drawable.enginview_page_back);
        pageLabel.setPadding(Utils.dpToPx(getContext(), 12f),
                Utils.dpToPx(getContext(), 6f),
                Utils.dpToPx(getContext(), 12f),
                Utils.dpToPx(getContext(), 6f));
        pageLabel.setGravity(Gravity.CENTER);
        pageLabel.setTextSize(textSize);
        pageLabel.setTextColor(Color.WHITE);
        LayoutParams layoutParams = new LayoutParams(pageLabel.getLayoutParams());
        layoutParams.setMargins(Utils.dpToPx(getContext(), 12f),
                Utils.dpToPx(getContext(), 6f),
                Utils.dpToPx(getContext(), 12f),
                Utils.dpToPx(getContext(), 6f));
        pageLabel.setLayoutParams(layoutParams);
        // Hidden until refreshPageLabel or setPageVisibility shows it.
        pageLabel.setVisibility(GONE);
    }

    /**
     * Called only when the engine's open call returns true, and each call adds a new panel on top
     * of the view.
     */
    public final void initPasswordView() {
        // 初始化输入密码界面
        passwordLayout = new LinearLayout(getContext());
        passwordLayout.setOrientation(LinearLayout.VERTICAL);
        passwordLayout.setGravity(Gravity.CENTER);
        addView(passwordLayout);
        // Fills the whole view so the panel blocks touches to the engine view beneath it.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        passwordLayout.setLayoutParams(layoutParams);

        passwordEdit = new EditText(getContext());
        passwordEdit.setTextSize(20f);
        passwordEdit.setTextColor(Color.parseColor("#1B8555"));
        passwordEdit.setHintTextColor(Color.parseColor("#89C1A7"));
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordEdit.setLines(1);
        passwordEdit.setEllipsize(TextUtils.TruncateAt.END);
        passwordEdit.setBackgroundDrawable(null);
        passwordEdit.setHint("请输入文档密码");
        passwordEdit.setGravity(Gravity.CENTER_VERTICAL);
        passwordLayout.addView(passwordEdit);

        ViewGroup.LayoutParams params = passwordEdit.getLayoutParams();
        // Half the measured width of this view, e.g. 1080 gives 540; the params object is changed
        // in place after addView.
        params.width = getMeasuredWidth()/2;

        View viewLine = new View(getContext());
        viewLine.setBackgroundColor(Color.parseColor("#89C1A7"));
        passwordLayout.addView(viewLine);

        ViewGroup.LayoutParams params2 = viewLine.getLayoutParams();
        params2.width = getMeasuredWidth()/2;
        // One dp tall, so the view draws as an underline beneath the password field.
        params2.height = Utils.dpToPx(getContext(), 1f);

        confirmButton = new Button(getContext());
        confirmButton.setTextSize(20f);
        confirmButton.setTextColor(Color.WHITE);
        confirmButton.setGravity(Gravity.CENTER);
        confirmButton.setText("确定");
        confirmButton.setBackgroundColor(Color.parseColor("#1B8555"));
        passwordLayout.addView(confirmButton);

        ViewGroup.LayoutParams params3 = confirmButton.getLayoutParams();
        params3.width = getMeasuredWidth()/2;
        // The copy keeps the half width set just above and adds a 24 dp top margin to separate the
        // button from the underline.
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(confirmButton.getLayoutParams());
        layoutParams3.setMargins(0, Utils.dpToPx(getContext(), 24f), 0, 0);
        confirmButton.setLayoutParams(layoutParams3);
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding spaces are trimmed before the password is checked.
                String password = passwordEdit.getText().toString().trim();
                verifyPassword(password);
            }
        });
    }

    public final void initEngineView() {
        pdfEngineView = new PDFEngineView(getContext());
        addView(pdfEngineView);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        pdfEngineView.setLayoutParams(layoutParams);
        // Only the visible-pages callback does anything; the gesture, scroll and zoom callbacks
        // are empty.
        pdfEngineView.setPDFEngineGestureListener(new PDFEngineView.PDFEnginGestureListener() {
            @Override
            public void onGestureEnd() {

            }

            @Override
            public void onScrollStart() {

            }

            @Override
            public void onZoomStart() {

            }

            @Override
            public void onVisiblePagesChanged(int firstVisiblePage, int lastVisiblePage, int visiblePages) {
                if(pageLabel!=null){
                    // Shows a one-based first page over the count passed in, e.g. firstVisiblePage
                    // 0 and visiblePages 12 give "1/12".
                    pageLabel.setText((firstVisiblePage + 1) + "/" + visiblePages);
                }
            }
        });
    }

    /**
     * Safe to call before any document is opened because of the null check.
     */
    public void releaseDocument(){
        if(pdfEngineView!=null){
            pdfEngineView.closeDocument();
        }
    }

    public boolean hasSignature(){
        return pdfEngineView.hasSignature();
    }

    /**
     * Posted so the engine lays pages out and the label appears after pending UI work, such as
     * removing the password panel.
     */
    public void refreshPageLabel(){
        post(new Runnable() {
            @Override public void run() {
                pdfEngineView.layoutPages();
                pageLabel.setVisibility(pageVisibility);
            }
        });
    }

    /**
     * Byte-array variant of setLoadPath with the same deferred open and password flow.
     */
    public void setLoadPath(final byte[] bytes) {
        post(new Runnable() {
            @Override public void run() {
                if(pdfEngineView.openFromBytes(bytes)){
                    initPasswordView();
                }
            }
        });
    }

    /**
     * The engine builds the tag from bitAdd, while bitLabel is what the listener receives and what
     * is stored on the tag via setBitAdd. The listener is told before the tag is appended to
     * listLabels.
     */
    public SignTagView addSignTag(
            Bitmap bitAdd,
            Bitmap bitLabel,
            float left,
            float top,
            boolean lockAspectRatio,
            boolean showMessage,
            final InsertPosition insertPosition) {
        // The removal callback drops the tag from listLabels and forwards it to the listener; the
        // position listener forwards both placement reports to insertPosition when one was given.
        final SignTagView tag = pdfEngineView.addSignTag(bitAdd, left, top,
                lockAspectRatio, showMessage, new SignTagAddUtil.TagCallback() {
                    @Override
                    public void onTagRemoved(SignTagView stickView, Bitmap bitmap) {
                        if (listLabels != null && listLabels.size() > 0){
                            listLabels.remove(stickView);
                        }
                        if (labelChangeListener != null){
                            labelChangeListener.onLabelRemoved(stickView,bitmap);
                        }
                    }
                },  new PDFEngineView.InsertPositionListener() {
                    public void onTagPositioned(float left, float top, float right,
                                                float bottom, int page) {
                        if (insertPosition != null) {
                            insertPosition.onPositionUpdated(left, top, right, bottom, page);
                        }
                    }

                    public void onTagPositionedAt(int width, int height, int left,
                                                  int top, int right, int bottom, int page) {
                        if (insertPosition != null) {
                            insertPosition.onPagePositionUpdated(width, height, left, top, right, bottom, page);
                        }
                    }
                });
        if (labelChangeListener != null){
            labelChangeListener.onLabelAdded(bitLabel);
        }
        // Only size-and-position changes are handled: the tag's new centre decides whether it now
        // belongs to another page.
        tag.setOnPositionSizeChangeListener(new SignTagView.OnPositionSizeChangeListener() {
            @Override
            public void onPositionChanged(SignTagView container, int left, int top, int right, int bottom) {

            }

            @Override
            public void onPositionSizeChanged(SignTagView container, int left, int top, int right, int bottom, int centerY, int centerX) {
                moveToSign (tag,centerY,centerX);
            }
        });
        tag.setBitAdd(bitLabel);
        // Appended last, after the engine has created the tag and the listener has been notified.
        listLabels.add(tag);
        return tag;
    }

    /**
     * Places the tag on a given page through the engine and passes no position listener, so no
     * InsertPosition callbacks follow; otherwise it behaves like the first overload.
     */
    public SignTagView addSignTag(
            Bitmap bitAdd,
            Bitmap bitLabel,
            float left,
            float top,
            boolean lockAspectRatio,
            boolean showMessage,
            boolean isSeal,
            int pageNumber,
            int keyId,
            int siteId
    ) {
        final SignTagView tag = pdfEngineView.addSignTagAtPage(bitAdd, left, top,
                lockAspectRatio, showMessage,isSeal, pageNumber, keyId, siteId, new SignTagAddUtil.TagCallback() {
                    @Override
                    public void onTagRemoved(SignTagView stickView, Bitmap bitmap) {
                        if (listLabels != null && listLabels.size() > 0){
                            listLabels.remove(stickView);
                        }
                        if (labelChangeListener != null){
                            labelChangeListener.onLabelRemoved(stickView,bitmap);
                        }
                    }
                }, null);
        if (labelChangeListener != null){
            labelChangeListener.onLabelAdded(bitLabel);
        }
        tag.setOnPositionSizeChangeListener(new SignTagView.OnPositionSizeChangeListener() {
            @Override
            public void onPositionChanged(SignTagView container, int left, int top, int right, int bottom) {

            }

            @Override
            public void onPositionSizeChanged(SignTagView container, int left, int top, int right, int bottom, int centerY, int centerX) {
                moveToSign (tag,centerY,centerX);
            }
        });
        tag.setBitAdd(bitLabel);
        listLabels.add(tag);
        return tag;
    }

    /**
     * Does nothing while the centre stays on the tag's current page, so small moves within a page
     * keep the existing crop rectangle.
     */
    public final void moveToSign(SignTagView signTagView,int centerY,int centerX){
        // 1.计算出当前在哪页
        int pageNumber = findPageIndex(centerY);
        // The page comes from the engine's lookup of the vertical centre, in view coordinates.
        if (pageNumber != signTagView.getToPage()){
            moveTagToPage(pageNumber, signTagView, centerY, centerX);
        }
    }

    public int findPageIndex(int py) {
        return pdfEngineView.getPageAt(py);
    }

    /**
     * Scales the tag's bitmap by view width over page width and centres a crop rectangle on (px,
     * py). E.g. a 1080 view and a 540 page give scale 2, so a 200x100 bitmap becomes 400x200.
     * Halved, that is 200 and 100, and a centre of (500, 1500) gives the rectangle 300, 1400, 700,
     * 1600.
     */
    public void moveTagToPage(int pageNumber, SignTagView stampView, int py, int px) {
        PointF pt = pdfEngineView.getPageSize(pageNumber);
        // getMeasuredWidth is an int, so the division is done in float against the page width.
        float scale = getMeasuredWidth() / pt.x;
        int width = (int) (stampView.getBitWidth() * (double) scale);
        int height = (int) (stampView.getBitHeight() * (double) scale);
        width = width / 2;
        height = height / 2;
        // The page number and page size are stored on the tag so collectSignTags can convert back
        // to page coordinates later.
        stampView.setToPage(pageNumber);
        stampView.setToPageWidth(pt.x);
        stampView.setToPageHeight(pt.y);
        stampView.setCropRect(
                px - width,
                py - height,
                px + width,
                py + height
        );
    }

    /**
     * Returns the live listLabels, not a copy, after updating each tag in it; an empty list is
     * returned unchanged.
     */
    public ArrayList<SignTagView> collectSignTags(){
        if (listLabels.size()>0){
            for (int i = 0; i < listLabels.size(); i++) {
                SignTagView stampView = listLabels.get(i);
                float px = stampView.getCropRectF().left;
                int toPage = stampView.getToPage();
                // The inverse of the scale in moveTagToPage, e.g. page width 540 over view width
                // 1080 gives 0.5.
                float docScale = (float) stampView.getToPageWidth() / (float) getMeasuredWidth();
                // The page top in view coordinates is subtracted below, so the tag's top becomes
                // an offset within its page, e.g. (1400 - 1200) * 0.5 = 100.
                float pageTop = pdfEngineView.getPageTop(toPage);
                // 页内位置 = 视图内坐标 - 页顶部位置
                stampView.setToPageTop((stampView.getCropRectF().top - pageTop) * docScale);
                // The left edge is scaled without subtracting a page left offset.
                stampView.setToPageLeft(px * docScale);
                // Each tag gets the current time in the device's default time zone, formatted per
                // iteration, so tags in one call can differ by a second.
                String signTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                stampView.setSignTime(signTime);
            }
        }
        return listLabels;
    }

    /**
     * On success the panel is removed and the label refreshed; on failure the panel stays and a
     * toast asks the user to retry.
     */
    public final void verifyPassword(String password){
        boolean authenticate = pdfEngineView.authenticate(password);
        if(authenticate){
            removeView(passwordLayout);
            refreshPageLabel();
        }else{
            Toast.makeText(getContext(), "密码输入不正确，请重新输入！", Toast.LENGTH_LONG).show();
        }
    }

}
