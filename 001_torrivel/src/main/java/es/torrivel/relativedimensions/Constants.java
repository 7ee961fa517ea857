/*
 * Shared mod identifiers: the id used by the @Mod annotation, a display name, and a logger named
 * after it.
 */
package es.torrivel.relativedimensions;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {

    public static final String MOD_ID = "relativedimensions";

    public static final String MOD_NAME = "Relative Dimensions";

    public static final Logger MOD_LOGGER = LoggerFactory.getLogger(MOD_NAME);

}
