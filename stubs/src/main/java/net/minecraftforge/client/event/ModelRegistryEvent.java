// Stand-in for Forge's model registration event (net.minecraftforge.client.event), for this mod's build.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ModelRegistryEvent extends Event {}
