/*
 * Created from a text and an int; instances hold no fields.
 */
package app.model;

public final class PlanInfo {
    public PlanInfo(String text, int value) {
    }
}
