/*
 * Extends PDFAnnotation with native methods that write a signature value and read signature
 * details, plus a Java digest hook. The hook records the certificate serial number on an optional
 * SignTagView. It then returns whatever SignDigestValue the registered PDFValueSignatureCall
 * produces.
 */
package com.garmetix.dzpdf.fitz;

import com.calvalix.pdfdesign.image.SignTagView;

public class PDFSignature extends PDFAnnotation {

    static{
        Context.init();
    }

    public PDFSignature(long p) {
        super(p);
    }

    public native int setValue(byte digest[], String SignResult,
                               String CertificateSerialNumber, String SignSeal, String CertName, String SignatureIndex, String SignTime);

    public native String getSignTime();
    public native String getSignCert();
    public native String getSignSealName();
    public native String getSignSealUnitName();
    public native String getSignSealRecordTime();
    public native String getSignSealRecordName();
    public native String getSignSealCode();

    public SignTagView signTagView = null;

    /**
     * 摘要回调：记录证书序列号并交给签名回调接口处理
     * @param certificateSerialNumber
     * @param page
     * @param cmsSize
     * @param filePath
     * @param signTiemTmp
     * @return
     */
    public SignDigestValue createDigestCallBack(String certificateSerialNumber, int page, int cmsSize, String filePath, String signTiemTmp) {
        if (signTagView != null) {
            signTagView.setCertificateSerialNumber(certificateSerialNumber);
        }
        // setPdfValueSignatureCall must have run first, since a null pdfValueSignatureCall throws
        // NullPointerException here. A null signTagView is simply skipped above.
        return pdfValueSignatureCall.HasSignDigestValue(certificateSerialNumber, page, cmsSize, filePath, signTiemTmp);
    }
    public PDFValueSignatureCall pdfValueSignatureCall;
    public void setPdfValueSignatureCall(PDFValueSignatureCall pdfValueSignatureCall){
        this.pdfValueSignatureCall = pdfValueSignatureCall;
    }
    public SignTagView getSignTagView() {
        return signTagView;
    }
    public void setSignTagView(SignTagView signTagView) {
        this.signTagView = signTagView;
    }
}
