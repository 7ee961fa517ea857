package es.torrivel.mazegen.features.featureshelper.biomestyle;

public final class BackroomsL0StyleResolver {

    /**
     * One shared instance is returned for every id.
     */
    private static final BackroomsBiomeStyle LEVEL0 = new Level0Style();

    private BackroomsL0StyleResolver() {}

    public static BackroomsBiomeStyle resolve(String typeId) {

        // Every id, known or not, currently resolves to the Level 0 style. A null typeId throws
        // NullPointerException in the string switch.
        return switch (typeId) {
            default -> LEVEL0; // Nivel0 será el base de todo si no se implementa estilo personalizado
        };
    }
}
