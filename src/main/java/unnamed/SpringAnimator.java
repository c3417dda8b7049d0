/*
 * Computes a damped spring's position and velocity after a given time, using closed-form solutions
 * instead of numeric stepping. The overdamped, critically damped or underdamped formula is chosen
 * from dampingRatio. The constants for that regime are computed lazily on the first update after
 * construction or after setStiffness, and initialized marks them as current. Each update is
 * independent and reuses one result object for its output.
 */
package unnamed;

public final class SpringAnimator {

    public double finalPosition;
    /**
     * Holds the square root of the spring constant, which is the natural frequency. The default
     * sqrt(1500) is about 38.73.
     */
    public double stiffness;
    /**
     * The default 0.5 is below 1, so the spring starts underdamped and overshoots.
     */
    public double dampingRatio;
    public double startPosition;
    public double startVelocity;
    /**
     * Cleared by setStiffness so that the cached roots and frequency are recomputed on the next
     * update.
     */
    public boolean initialized;
    /**
     * Overdamped roots are -ζω ± ω·sqrt(ζ² - 1), where ζ is dampingRatio and ω is stiffness. A is
     * the + root and B is the - root.
     */
    public double overdampedA;
    public double overdampedB;
    /**
     * The damped frequency is ω·sqrt(1 - ζ²). With the defaults it is 38.73 × sqrt(0.75), about
     * 33.54.
     */
    public double underdampedOmega;
    /**
     * The same object is overwritten by every update, so a caller must copy its value and velocity
     * before the next call.
     */
    public final EasingSpec result;

    public SpringAnimator(float finalPosition) {
        this();
        this.finalPosition = finalPosition;
    }

    public SpringAnimator() {
        this.stiffness = Math.sqrt(1500.0f);
        this.dampingRatio = 0.5F;
        this.initialized = false;
        // Double.MAX_VALUE marks the final position as unset; update refuses to run until it is
        // replaced.
        this.finalPosition = Double.MAX_VALUE;
        this.result = new EasingSpec(0);
    }

    public final void setStiffness(float stiffness) {
        // Zero and negative values are rejected through Checks.failArgument.
        if (!(stiffness <= 0.0F)) {
            this.stiffness = (double) Math.sqrt(stiffness);
            this.initialized = false;
        } else {
            Checks.failArgument("Spring stiffness constant must be positive.");
        }

    }

    /**
     * position and velocity describe the state at the start of the interval, and timeMillis is how
     * long the spring has moved since then. The result gives the absolute position and velocity at
     * the end of the interval.
     */
    public final EasingSpec update(double position, double velocity, long timeMillis) {
        EasingSpec result;
        if (!this.initialized) {
            if (this.finalPosition == Double.MAX_VALUE) {
                Checks.failState("Error: Final position of the spring must be set before the animation starts");
                result = null;
                return result;
            }

            double ratio = this.dampingRatio;
            if (ratio > (double) 1.0F) {
                this.overdampedA = ratio * this.stiffness * -1.0F + this.stiffness * (double) Math.sqrt(ratio * this.dampingRatio - (double) 1.0F);
                this.overdampedB = -this.dampingRatio * this.stiffness - this.stiffness * (double) Math.sqrt(this.dampingRatio * this.dampingRatio - (double) 1.0F);
            } else if (ratio >= 0.0F && ratio < (double) 1.0F) {
                this.underdampedOmega = this.stiffness * Math.sqrt((double) 1.0F - ratio * ratio);
            }

            this.initialized = true;
        }

        double timeSeconds = (double) timeMillis / (double) 1000.0F;
        // The formulas work relative to the rest point, where displacement is 0.
        double displacement = position - this.finalPosition;
        double updatedPos;
        double newVelocity;
        if (this.dampingRatio > (double) 1.0F) {
            // The coefficients meet the starting conditions: A + B equals displacement, and A·rA +
            // B·rB equals velocity.
            double coeffA = (this.overdampedB * displacement - velocity) / (this.overdampedB - this.overdampedA);
            double coeffB = displacement - coeffA;
            updatedPos = Math.pow(2.718281828459045, this.overdampedA * timeSeconds) * coeffA + Math.pow(2.718281828459045, this.overdampedB * timeSeconds) * coeffB;
            newVelocity = Math.pow(2.718281828459045, this.overdampedA * timeSeconds) * (coeffA * this.overdampedA) + Math.pow(2.718281828459045, this.overdampedB * timeSeconds) * (coeffB * this.overdampedB);
        } else if (this.dampingRatio == (double) 1.0F) {
            // Critical damping gives (x0 + (ω·x0 + v0)·t)·e^(-ωt). The velocity is its derivative,
            // split into two terms.
            double rateCoeff = this.stiffness * displacement + velocity;
            double springTerm = rateCoeff * timeSeconds + displacement;
            updatedPos = Math.pow(2.718281828459045, -this.stiffness * timeSeconds) * springTerm;
            newVelocity = Math.pow(2.718281828459045, -this.stiffness * timeSeconds) * rateCoeff + Math.pow(2.718281828459045, -this.stiffness * timeSeconds) * springTerm * -this.stiffness;
        } else {
            double inverseOmega = 1.0 / this.underdampedOmega;
            // Underdamped motion is e^(-ζωt)·(x0·cos(ωd·t) + ((ζω·x0 + v0)/ωd)·sin(ωd·t)).
            double sinCoeff = (this.dampingRatio * this.stiffness * displacement + velocity) * inverseOmega;
            double decay = Math.pow(2.718281828459045, -this.dampingRatio * this.stiffness * timeSeconds);
            updatedPos = (Math.sin(this.underdampedOmega * timeSeconds) * sinCoeff + Math.cos(this.underdampedOmega * timeSeconds) * displacement) * decay;
            double updatedVel = Math.cos(this.underdampedOmega * timeSeconds) * (sinCoeff * this.underdampedOmega) + Math.sin(this.underdampedOmega * timeSeconds) * (-this.underdampedOmega * displacement);
            // The last term is the derivative of the decay factor, -ζω multiplied by the position
            // already computed.
            newVelocity = updatedVel * decay + -this.stiffness * updatedPos * this.dampingRatio;
        }

        // The position is shifted back from displacement to absolute and then narrowed to float,
        // as is the velocity.
        float newPosition = (float) (updatedPos + this.finalPosition);
        this.result.value = newPosition;
        float newVelocity1 = (float) newVelocity;
        this.result.velocity = newVelocity1;


        return this.result;
    }
}
