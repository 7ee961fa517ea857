/*
 * Boots a dedicated server through ModLoadTest's capturing helper and checks that the pre-init
 * message appears and the client-only effects message does not. It then boots again to check that
 * the server has the Level 0 level.
 */
package es.torrivel.relativedimensions;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.torrivel.relativedimensions.worldgen.dimensions.ModDimensionsDefinitions;

import launcher.Launcher;
import net.neoforged.api.distmarker.Dist;
import org.junit.jupiter.api.Test;

/** A dedicated server loads the mod without its client parts. */
class ServerLoadTest {
    @Test
    void dedicatedServerLoadsWithoutClientParts() {
        String output = ModLoadTest.bootCapturingOutput(Dist.DEDICATED_SERVER);
        assertTrue(output.contains("PREINIT!"));
        assertFalse(output.contains("Registering dimension special effects (client)"));
        assertNotNull(Launcher.boot(Dist.DEDICATED_SERVER).server().getLevel(ModDimensionsDefinitions.BACKROOMS_L0_LEVEL_KEY));
    }
}
