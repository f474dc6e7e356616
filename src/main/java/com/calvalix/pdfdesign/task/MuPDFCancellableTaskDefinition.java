/*
 * Gives each definition its own Cookie, passes it to runWithCookie, and destroys it once on
 * release.
 */
package com.calvalix.pdfdesign.task;

import com.garmetix.dzpdf.fitz.Cookie;

public abstract class MuPDFCancellableTaskDefinition<Params, Result>
        implements CancellableTaskDefinition<Params, Result> {
    public Cookie cookie;

    public MuPDFCancellableTaskDefinition() {
        this.cookie = new Cookie();
    }

    @Override
    public final Result runTask(Params... params) {
        return runWithCookie(cookie, params);
    }

    public abstract Result runWithCookie(Cookie cookie, Params... params);

    @Override
    public void release() {
        if (cookie == null)
            return;
        // Setting the field to null after destroy turns a repeated release into a no-op.
        cookie.destroy();
        cookie = null;
    }
}
