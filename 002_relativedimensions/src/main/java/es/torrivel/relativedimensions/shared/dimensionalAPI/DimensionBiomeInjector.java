/*
 * Rewrites climate parameter lists that pair ParameterPoint ranges with biome holders, reading the
 * input's m_186850_ entries and usually building a new ParameterList from collected pairs. Two
 * methods add a modded biome wherever a vanilla biome occurs, either at the same point or with a
 * new weirdness range. One appends two fixed points for two given biomes, and two collapse the
 * list to one entry per biome. All are static and share no state, and biome matching compares
 * against holders resolved by m_255043_.
 */
package es.torrivel.relativedimensions.shared.dimensionalAPI;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;

public class DimensionBiomeInjector {
    /**
     * Seven climate parameter names, in the same order as the seven ParameterPoint constructor
     * arguments built below.
     */
    public enum BiomeParameter {
        TEMPERATURE,
        HUMIDITY,
        CONTINENTALNESS,
        EROSION,
        DEPTH,
        WEIRDNESS,
        OFFSET,
    }

    /**
     * For each entry whose biome is vanillaBiome, adds a copy of its point paired with
     * moddedBiome, keeping the other parameters and the offset but replacing weirdness. For
     * example, three entries with two vanilla matches give five entries: the two new ones come
     * after all originals, in source order, and the vanilla entries stay.
     */
    public static Climate.ParameterList<Holder<Biome>> getVanillaLikeWeirdnessOverride(ResourceKey<Biome> vanillaBiome, ResourceKey<Biome> moddedBiome, Climate.ParameterList<Holder<Biome>> parameterList, HolderGetter<Biome> biomeRegistry, int minWeirdness, int maxWeirdness) {
        boolean match = false;
        List<Pair<Climate.ParameterPoint, Holder<Biome>>> newValues = new ArrayList<>(parameterList.m_186850_());
        // New pairs are kept in a separate list because adding to newValues inside the for-each
        // loop would make the ArrayList iterator throw ConcurrentModificationException.
        List<Pair<Climate.ParameterPoint, Holder<Biome>>> newElements = new ArrayList<>();
        for(Pair<Climate.ParameterPoint, Holder<Biome>> parameter : newValues) {
            if(parameter.getSecond().equals(biomeRegistry.m_255043_(vanillaBiome))) {
                Climate.ParameterPoint vanillaParameter;
                // When minWeirdness is not below maxWeirdness, only minWeirdness goes to
                // m_186820_, so min 1, max 0 ignores the 0. Otherwise both bounds go to m_186822_,
                // as with min 0, max 1.
                if(minWeirdness >= maxWeirdness) {
                    vanillaParameter = new Climate.ParameterPoint(
                            parameter.getFirst().f_186863_(),
                            parameter.getFirst().f_186864_(),
                            parameter.getFirst().f_186865_(),
                            parameter.getFirst().f_186866_(),
                            parameter.getFirst().f_186867_(),
                            Climate.Parameter.m_186820_(minWeirdness),
                            parameter.getFirst().f_186869_()
                    );
                }else{
                    vanillaParameter = new Climate.ParameterPoint(
                            parameter.getFirst().f_186863_(),
                            parameter.getFirst().f_186864_(),
                            parameter.getFirst().f_186865_(),
                            parameter.getFirst().f_186866_(),
                            parameter.getFirst().f_186867_(),
                            Climate.Parameter.m_186822_(minWeirdness,maxWeirdness),
                            parameter.getFirst().f_186869_()
                    );
                }
                newElements.add(Pair.of(vanillaParameter,biomeRegistry.m_255043_(moddedBiome)));
                match = true;
            }
        }
        // With no match the caller gets back the very list it passed in; a new list is built only
        // when at least one pair was added.
        if(!match) return parameterList;
        newValues.addAll(newElements);
        return new Climate.ParameterList<>(newValues);
    }

    /**
     * Works like the weirdness variant but pairs moddedBiome with each matching entry's point
     * unchanged, so both biomes share identical points.
     */
    public static Climate.ParameterList<Holder<Biome>> getVanillaLike(ResourceKey<Biome> vanillaBiome, ResourceKey<Biome> moddedBiome, Climate.ParameterList<Holder<Biome>> parameterList, HolderGetter<Biome> biomeRegistry) {
        boolean match = false;
        List<Pair<Climate.ParameterPoint, Holder<Biome>>> newValues = new ArrayList<>(parameterList.m_186850_());
        List<Pair<Climate.ParameterPoint, Holder<Biome>>> newElements = new ArrayList<>();
        for(Pair<Climate.ParameterPoint, Holder<Biome>> parameter : newValues) {
            if(parameter.getSecond().equals(biomeRegistry.m_255043_(vanillaBiome))) {
                newElements.add(Pair.of(parameter.getFirst(),biomeRegistry.m_255043_(moddedBiome)));
                match = true;
            }
        }
        if(!match) return parameterList;
        newValues.addAll(newElements);
        return new Climate.ParameterList<>(newValues);
    }

    /*
    OVERWORLD PATCH FOR ABERRANCY BIOMES
     */
    public static Climate.ParameterList<Holder<Biome>> aberrantOverworldPatch(ResourceKey<Biome> abForest, ResourceKey<Biome> abPlains, Climate.ParameterList<Holder<Biome>> parameterList, HolderGetter<Biome> biomeRegistry){
        boolean match = false;
        //temperature,humidity,continentalness,erosion,depth,weirdness,offset
        List<Pair<Climate.ParameterPoint, Holder<Biome>>> newValues = new ArrayList<>(parameterList.m_186850_());
        // Both points are appended on every call without checking the input. By argument order
        // this point spans temperature -0.2 to 0.55, humidity -0.25 to 0.7, continentalness -0.8
        // to 0.155, erosion and weirdness -1 to 1, and depth 0 to 0.5.
        Climate.ParameterPoint AbForestOv = new Climate.ParameterPoint(
                Climate.Parameter.m_186822_(-0.200f,0.550f),
                Climate.Parameter.m_186822_(-0.250f,0.700f),
                Climate.Parameter.m_186822_(-0.800f,0.155f),
                Climate.Parameter.m_186822_(-1.000f,1.000f),
                Climate.Parameter.m_186822_(0.0000f,0.5000f),
                Climate.Parameter.m_186822_(-1.0f,1.0f),
                Double.doubleToLongBits(0.0000f)
        );
        newValues.add(Pair.of(AbForestOv, biomeRegistry.m_255043_(abForest)));
        // Differs from the forest point only in temperature, 0 to 1, and humidity, -0.99 to 0.5,
        // so the two points overlap where temperature is 0 to 0.55 and humidity is -0.25 to 0.5.
        Climate.ParameterPoint AbPlainsOverride1 = new Climate.ParameterPoint(
                Climate.Parameter.m_186822_(0.000f,1.000f),
                Climate.Parameter.m_186822_(-0.99f,0.5000f),
                Climate.Parameter.m_186822_(-0.800f,0.155f),
                Climate.Parameter.m_186822_(-1.000f,1.000f),
                Climate.Parameter.m_186822_(0.0000f,0.5000f),
                Climate.Parameter.m_186822_(-1.0f,1.0f),
                Double.doubleToLongBits(0.0000f)
        );
        newValues.add(Pair.of(AbPlainsOverride1, biomeRegistry.m_255043_(abPlains)));

        // Always a new list: every original entry, then the forest pair, then the plains pair.
        return new Climate.ParameterList<>(newValues);
    }

    /**
     * Groups points by biome holder, then emits one pair per distinct biome, using the first point
     * seen for that biome exactly as it was given. Output order follows HashMap iteration, not
     * input order.
     */
    public static Climate.ParameterList<Holder<Biome>> simplifyBiomesWithWeirdnessOverride(Climate.ParameterList<Holder<Biome>> parameterList, int minWeirdness, int maxWeirdness){
        HashMap<Holder<Biome>, List<Climate.ParameterPoint>> biomeMap = new HashMap<>();
        for(Pair<Climate.ParameterPoint, Holder<Biome>> parameter : parameterList.m_186850_()) {
            // Only repeat occurrences of a biome reach this branch; each gets a weirdness-replaced
            // copy by the same min/max rule, stored after the first point.
            if (biomeMap.containsKey(parameter.getSecond())){
                Climate.ParameterPoint vanillaParameter;
                if(minWeirdness >= maxWeirdness) {
                    vanillaParameter = new Climate.ParameterPoint(
                            parameter.getFirst().f_186863_(),
                            parameter.getFirst().f_186864_(),
                            parameter.getFirst().f_186865_(),
                            parameter.getFirst().f_186866_(),
                            parameter.getFirst().f_186867_(),
                            Climate.Parameter.m_186820_(minWeirdness),
                            parameter.getFirst().f_186869_()
                    );
                }else{
                    vanillaParameter = new Climate.ParameterPoint(
                            parameter.getFirst().f_186863_(),
                            parameter.getFirst().f_186864_(),
                            parameter.getFirst().f_186865_(),
                            parameter.getFirst().f_186866_(),
                            parameter.getFirst().f_186867_(),
                            Climate.Parameter.m_186822_(minWeirdness,maxWeirdness),
                            parameter.getFirst().f_186869_()
                    );
                }
                biomeMap.get(parameter.getSecond()).add(vanillaParameter);
            }
            else {
                // The first occurrence starts the biome's list, so index 0, the only one read
                // below, holds an unmodified input point.
                List<Climate.ParameterPoint> points = new ArrayList<>();
                points.add(parameter.getFirst());
                biomeMap.put(parameter.getSecond(), points);
            }
        }

        List<Pair<Climate.ParameterPoint, Holder<Biome>>> simplifiedParameters = new ArrayList<>();
        for (Map.Entry<Holder<Biome>, List<Climate.ParameterPoint>> entry : biomeMap.entrySet()) {
            simplifiedParameters.add(Pair.of(entry.getValue().get(0), entry.getKey()));
        }

        return new Climate.ParameterList<>(simplifiedParameters);
    }

    /**
     * Collapses the list to one pair per distinct biome, keeping each biome's first point. For
     * example, (p1, A), (p2, B), (p3, A) groups to A: [p1, p3] and B: [p2], which gives (p1, A)
     * and (p2, B) in HashMap order.
     */
    public static Climate.ParameterList<Holder<Biome>> simplifyBiomes(Climate.ParameterList<Holder<Biome>> parameterList){
        HashMap<Holder<Biome>, List<Climate.ParameterPoint>> biomeMap = new HashMap<>();
        for(Pair<Climate.ParameterPoint, Holder<Biome>> parameter : parameterList.m_186850_()) {
            if (biomeMap.containsKey(parameter.getSecond()))
                biomeMap.get(parameter.getSecond()).add(parameter.getFirst());
            else {
                List<Climate.ParameterPoint> points = new ArrayList<>();
                points.add(parameter.getFirst());
                biomeMap.put(parameter.getSecond(), points);
            }
        }

        List<Pair<Climate.ParameterPoint, Holder<Biome>>> simplifiedParameters = new ArrayList<>();
        for (Map.Entry<Holder<Biome>, List<Climate.ParameterPoint>> entry : biomeMap.entrySet()) {
            simplifiedParameters.add(Pair.of(entry.getValue().get(0), entry.getKey()));
        }

        // An empty input gives an empty list, since the map then stays empty.
        return new Climate.ParameterList<>(simplifiedParameters);
    }
}
