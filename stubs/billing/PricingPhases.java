// Stand-in for Play Billing's ProductDetails.PricingPhases: the phases of one subscription offer.
package billing;

import java.util.List;

public final class PricingPhases {
    public final List<PricingPhase> phases;

    public PricingPhases(List<PricingPhase> phases) {
        this.phases = phases;
    }
}
