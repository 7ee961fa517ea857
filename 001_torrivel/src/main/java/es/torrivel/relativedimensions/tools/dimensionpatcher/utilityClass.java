package es.torrivel.relativedimensions.tools.dimensionpatcher;

/**
 * Static-only helper; the override flag defaults to true.
 */
public class utilityClass {
    //enable ot override the vanilla overworld dimension
    private static boolean overrideVanillaOW = true;

    public static void patchAberrantOverworld(){
    }
}
