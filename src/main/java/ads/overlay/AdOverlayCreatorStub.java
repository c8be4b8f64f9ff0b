/*
 * Abstract base for local implementations of the overlay creator interface, built with a null
 * argument to BinderStub; defaultFlags is always 0.
 */
package ads.overlay;

public abstract class AdOverlayCreatorStub extends BinderStub implements AdOverlayCreator {
   public static final int defaultFlags;

   protected AdOverlayCreatorStub() {
      super(null);
   }

   static {
      defaultFlags = 0;
   }
}
