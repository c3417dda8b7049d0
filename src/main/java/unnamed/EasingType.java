/*
 * Names four easing kinds as plain constants, with no fields or behavior.
 */
package unnamed;

public  enum EasingType {


    LINEAR,


    STEPPED,


    CUBIC_BEZIER,


    HORIZONTAL_BEZIER

}
