/*
 * Compares the app's own signing certificate with an expected SHA-1 fingerprint. check() calls
 * getCertificateSHA1Fingerprint, which gets the signatures for the running Android version, hashes
 * the first one and formats the hash. Any failure along that path yields null and therefore a
 * mismatch. showCheckErrorTips only displays the warning; the caller decides when to call it.
 */
package com.talvono.fuyu_doctor.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import java.security.MessageDigest;

/**
 * 签名校验：取本应用签名证书的 SHA-1 指纹（"AB:CD:…" 形式），与给定的指纹比较。
 * 取不到证书也算不一致。
 */
public class SignCheck {
    private Context context;
    /**
     * 正确的签名指纹
     */
    private String realCer;

    public SignCheck(Context context, String realCer) {
        this.context = context;
        this.realCer = realCer;
    }

    /**
     * 应用签名证书的 SHA-1 指纹，取不到时为 null
     */
    public String getCertificateSHA1Fingerprint() {
        try {
            Signature[] signatures = getSignatures();
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            // Inside the try, so a missing algorithm is logged and also ends in null.
            MessageDigest md = MessageDigest.getInstance("SHA1");
            // Only the first signature is hashed; toByteArray gives the certificate's encoded
            // bytes.
            byte[] digest = md.digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                if (i > 0) {
                    sb.append(':');
                }
                // Masking with 0xff maps the signed byte to 0–255, so byte -1 prints as FF rather
                // than as a negative number; the output is uppercase hex pairs joined by colons.
                sb.append(String.format("%02X", digest[i] & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            LogUtils.e("签名获取失败：" + e);
            return null;
        }
    }

    private Signature[] getSignatures() throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        // API 28 and later use GET_SIGNING_CERTIFICATES; older versions fall back to
        // GET_SIGNATURES.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
            SigningInfo signingInfo = info.signingInfo;
            if (signingInfo == null) {
                return null;
            }
            // With several signers the current APK signers are used; with a single signer the
            // certificate history is used, and its first element is what gets hashed.
            return signingInfo.hasMultipleSigners() ? signingInfo.getApkContentsSigners()
                    : signingInfo.getSigningCertificateHistory();
        }
        PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        return info.signatures;
    }

    /**
     * @return true 签名一致
     */
    public boolean check() {
        if (realCer == null) {
            LogUtils.e("未给定正确的签名 SHA-1 值");
            return false;
        }
        String cer = getCertificateSHA1Fingerprint();
        // Both sides are trimmed and compared ignoring case, so "ab:cd" matches "AB:CD "; a null
        // fingerprint never matches.
        return cer != null && cer.trim().equalsIgnoreCase(realCer.trim());
    }

    /**
     * 签名不一致时的提示
     */
    public void showCheckErrorTips() {
        // Not cancelable, and the button has no listener, so tapping it only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle("警告")
                .setMessage("应用签名校验失败，请到正规渠道下载安装")
                .setCancelable(false)
                .setPositiveButton("确定", null)
                .show();
    }
}
