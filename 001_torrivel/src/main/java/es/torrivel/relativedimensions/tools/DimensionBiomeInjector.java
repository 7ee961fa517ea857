/*
 * Builds biome climate lists from an existing Climate.ParameterList, which pairs climate parameter
 * points with biomes. Two methods add a modded biome beside each entry of a chosen vanilla biome,
 * one keeping the point and one replacing its weirdness. One appends two fixed regions for two
 * given biomes, and two collapse the list to one point per biome. Results are new lists, except
 * that the add methods return the input itself when the vanilla biome never appears. Keys are
 * resolved through the given HolderGetter, whose getOrThrow throws on a missing key.
 */
package es.torrivel.relativedimensions.tools;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;

public class DimensionBiomeInjector {

    /**
     * Names the seven axes of a Climate.ParameterPoint in the order its constructor takes them.
     */
    public enum BiomeParameter {
        TEMPERATURE,
        HUMIDITY,
        CONTINENTALNESS,
        EROSION,
        DEPTH,
        WEIRDNESS, OFFSET
    }

    /**
     * For each entry of vanillaBiome, adds a copy of its point mapped to moddedBiome with the
     * weirdness replaced; the originals stay. The int bounds go to float-taking Climate.Parameter
     * factories, so only whole-number weirdness values can be set.
     */
    public static Climate.ParameterList<Holder<Biome>> getVanillaLikeWeirdnessOverride(ResourceKey<Biome> vanillaBiome,
                                                                                       ResourceKey<Biome> moddedBiome,
                                                                                       Climate.ParameterList<Holder<Biome>> parameterList,
                                                                                       HolderGetter<Biome> biomeRegistry,
                                                                                       int minWeirdness,
                                                                                       int maxWeirdness){
        boolean match = false;
        // The loop reads this copy while new pairs collect in newElements; adding to the list
        // being iterated would throw ConcurrentModificationException.
        List<Pair<Climate.ParameterPoint, Holder<Biome>>> newValues = new ArrayList<>(parameterList.values());
        List<Pair<Climate.ParameterPoint, Holder<Biome>>> newElements = new ArrayList<>();
        Climate.ParameterPoint vanillaParameter;

        for(Pair<Climate.ParameterPoint, Holder<Biome>> parameter : newValues){
            // Compares holders with equals, looking the vanilla holder up again for every entry.
            if (parameter.getSecond().equals(biomeRegistry.getOrThrow(vanillaBiome))){

                // span throws when min exceeds max, so equal or reversed bounds become a single
                // point at min: min 2, max 1 gives point(2).
                if(minWeirdness >= maxWeirdness) {
                    vanillaParameter = new Climate.ParameterPoint(parameter.getFirst().temperature(), parameter.getFirst().humidity(),
                            parameter.getFirst().continentalness(), parameter.getFirst().erosion(), parameter.getFirst().depth(),
                            Climate.Parameter.point(minWeirdness), parameter.getFirst().offset());
                } else {
                    vanillaParameter = new Climate.ParameterPoint(parameter.getFirst().temperature(), parameter.getFirst().humidity(),
                            parameter.getFirst().continentalness(), parameter.getFirst().erosion(), parameter.getFirst().depth(),
                            Climate.Parameter.span(minWeirdness, maxWeirdness), parameter.getFirst().offset());
                }

                newElements.add(Pair.of(vanillaParameter, biomeRegistry.getOrThrow(moddedBiome)));
                match = true;
            }
        }
        if (!match) return parameterList;
        // Modded pairs go after all originals, so the input order is kept in front.
        newValues.addAll(newElements);
        return new Climate.ParameterList<>(newValues);

    }

    /**
     * Adds moddedBiome at exactly the same points as every vanillaBiome entry, so the two share
     * the same climate regions.
     */
    public static Climate.ParameterList<Holder<Biome>> getVanillaLike(ResourceKey<Biome> vanillaBiome,
                                                               ResourceKey<Biome> moddedBiome,
                                                               Climate.ParameterList<Holder<Biome>> parameterList,
                                                               HolderGetter<Biome> biomeRegistry){
        boolean match = false;
        List<Pair<Climate.ParameterPoint, Holder<Biome>>> newValues = new ArrayList<>(parameterList.values());
        List<Pair<Climate.ParameterPoint, Holder<Biome>>> newElements = new ArrayList<>();

        for(Pair<Climate.ParameterPoint, Holder<Biome>> parameter : newValues){
            if (parameter.getSecond().equals(biomeRegistry.getOrThrow(vanillaBiome))){
                newElements.add(Pair.of(parameter.getFirst(), biomeRegistry.getOrThrow(moddedBiome)));
                match = true;
            }
        }
        // With no vanillaBiome entry found, the input object comes back unchanged.
        if (!match) return parameterList;

        newValues.addAll(newElements);
        return new Climate.ParameterList<>(newValues);

    }

    /**
     * Whatever the input holds, appends aberrantForest at temperature -0.2..0.55 and humidity
     * -0.25..0.7, and aberrantPlains at temperature 0..1 and humidity -0.99..0.5. Both share
     * continentalness -0.8..0.155, depth 0..0.5 and full-range erosion and weirdness, so they
     * overlap where temperature is 0..0.55 and humidity -0.25..0.5.
     */
    public static Climate.ParameterList<Holder<Biome>> aberrantOverworldPatch(ResourceKey<Biome> aberrantForest,
                                                                      ResourceKey<Biome> aberrantPlains,
                                                               Climate.ParameterList<Holder<Biome>> parameterList,
                                                               HolderGetter<Biome> biomeRegistry){
        boolean match = false;
        List<Pair<Climate.ParameterPoint, Holder<Biome>>> newValues = new ArrayList<>(parameterList.values());

        // The offset is the bit pattern of 0.0, which is 0L, so neither point carries an offset.
        Climate.ParameterPoint AbForestOv = new Climate.ParameterPoint(
                Climate.Parameter.span(-0.2f, 0.55f),
                Climate.Parameter.span(-0.25f, 0.7f),
                Climate.Parameter.span(-0.8f, 0.155f),
                Climate.Parameter.span(-1f, 1f),
                Climate.Parameter.span(0.0f, 0.5f),
                Climate.Parameter.span(-1f, 1f),
                Double.doubleToLongBits(0.0)
        );

        newValues.add(Pair.of(AbForestOv,biomeRegistry.getOrThrow(aberrantForest)));

        Climate.ParameterPoint AbOpenOv = new Climate.ParameterPoint(
                Climate.Parameter.span(0.0f, 1f),
                Climate.Parameter.span(-0.99f, 0.5f),
                Climate.Parameter.span(-0.8f, 0.155f),
                Climate.Parameter.span(-1f, 1f),
                Climate.Parameter.span(0.0f, 0.5f),
                Climate.Parameter.span(-1f, 1f),
                Double.doubleToLongBits(0.0)
        );

        newValues.add(Pair.of(AbOpenOv,biomeRegistry.getOrThrow(aberrantPlains)));

        return new Climate.ParameterList<>(newValues);
    }

    /**
     * Keeps one entry per biome: the first point seen for it in input order, with its weirdness
     * replaced by the given range. Output order follows HashMap iteration.
     */
    public static Climate.ParameterList<Holder<Biome>> simplifyBiomesWithWeirdnessOverride(Climate.ParameterList<Holder<Biome>> parameterList, int minWeirdness, int maxWeirdness){
        // Collects every rewritten point per biome in input order; only the first is read below.
        HashMap<Holder<Biome>, List<Climate.ParameterPoint>> biomeMap = new HashMap<>();
        Climate.ParameterPoint vanillaParameter;

        for(Pair<Climate.ParameterPoint, Holder<Biome>> parameter : parameterList.values()){
            // Same rule as getVanillaLikeWeirdnessOverride: min 0, max 0 sets weirdness to
            // point(0), and min -1, max 1 sets it to span(-1, 1).
            if(minWeirdness >= maxWeirdness) {
                vanillaParameter = new Climate.ParameterPoint(parameter.getFirst().temperature(), parameter.getFirst().humidity(),
                        parameter.getFirst().continentalness(), parameter.getFirst().erosion(), parameter.getFirst().depth(),
                        Climate.Parameter.point(minWeirdness), parameter.getFirst().offset());
            } else {
                vanillaParameter = new Climate.ParameterPoint(parameter.getFirst().temperature(), parameter.getFirst().humidity(),
                        parameter.getFirst().continentalness(), parameter.getFirst().erosion(), parameter.getFirst().depth(),
                        Climate.Parameter.span(minWeirdness, maxWeirdness), parameter.getFirst().offset());
            }
            if (biomeMap.containsKey(parameter.getSecond())){
                biomeMap.get(parameter.getSecond()).add(vanillaParameter);
            } else {
                List<Climate.ParameterPoint> points = new ArrayList<>();
                points.add(vanillaParameter);
                biomeMap.put(parameter.getSecond(), points);
            }
        }
        List<Pair<Climate.ParameterPoint, Holder<Biome>>> simplifiedParameters = new ArrayList<>();
        for (var entry : biomeMap.entrySet()){
            // get(0) always finds an element, because each list is created already holding one
            // point.
            simplifiedParameters.add(Pair.of(entry.getValue().get(0), entry.getKey()));
        }
        return new Climate.ParameterList<>(simplifiedParameters);

    }

    /**
     * Keeps one entry per biome, the first point listed for it in input order, with that point
     * unchanged; a biome spread over several regions keeps only its first region.
     */
    public static Climate.ParameterList<Holder<Biome>> simplifyBiomes(Climate.ParameterList<Holder<Biome>> parameterList){
        HashMap<Holder<Biome>, List<Climate.ParameterPoint>> biomeMap = new HashMap<>();

        for(Pair<Climate.ParameterPoint, Holder<Biome>> parameter : parameterList.values()){
            if (biomeMap.containsKey(parameter.getSecond())){
                biomeMap.get(parameter.getSecond()).add(parameter.getFirst());
            } else {
                List<Climate.ParameterPoint> points = new ArrayList<>();
                points.add(parameter.getFirst());
                biomeMap.put(parameter.getSecond(), points);
            }
        }
        List<Pair<Climate.ParameterPoint, Holder<Biome>>> simplifiedParameters = new ArrayList<>();
        for (var entry : biomeMap.entrySet()){
            simplifiedParameters.add(Pair.of(entry.getValue().get(0), entry.getKey()));
        }
        return new Climate.ParameterList<>(simplifiedParameters);

    }
}
