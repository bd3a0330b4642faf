// Stand-in for Forge's EventPriority (net.minecraftforge.fml.common.eventhandler), for this mod's build.
package net.minecraftforge.fml.common.eventhandler;

// Handlers run in declaration order of these constants.
public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
