/*
 * Runnable reaching fragment val$c and manager this$0 through the enclosing FragmentManagerImpl$2;
 * only if val$c.h() is non-null does it call val$c.a(null), then manager.a(fragment, fragment.z(),
 * 0, 0, false).
 */
package androidx.fragment.app;

import android.view.View;

public class FragmentManagerImpl$2$1 implements Runnable {
   public final FragmentManagerImpl$2 this$1;

   public FragmentManagerImpl$2$1(FragmentManagerImpl$2 outer) {
      this.this$1 = outer;
   }

   @Override
   public void run() {
      if(this.this$1.val$c.h() != null) {
         this.this$1.val$c.a((View)null);
         FragmentManagerImpl manager = this.this$1.this$0;
         Fragment fragment = this.this$1.val$c;
         manager.a(fragment, fragment.z(), 0, 0, false);
      }

   }
}
