/*
 * Holds the mod id used for registry names, a display name, and a shared SLF4J logger named after
 * it.
 */
package es.torrivel.relativedimensions.shared;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
    public static final String MOD_ID = "relativedimensions";
    public static final String MOD_NAME = "relative dimensions";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);
}
