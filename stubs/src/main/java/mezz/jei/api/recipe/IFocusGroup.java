// Stand-in for JEI's IFocusGroup: what the player looked up; the layout here ignores it.
package mezz.jei.api.recipe;

public interface IFocusGroup {
    IFocusGroup EMPTY = new IFocusGroup() {
    };
}
