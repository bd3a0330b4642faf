package net.renmevik.recookiecaves

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraftforge.fml.common.network.IGuiHandler
import net.renmevik.recookiecaves.client.gui.ControlPanelGUI
import net.renmevik.recookiecaves.containers.ControlPanelContainer
import net.renmevik.recookiecaves.tileentity.ControlPanelTE

/**
 * Forge opens GUIs through this object, registered in Core.init. It turns a GUI ID and a block
 * position into a server-side container or a client-side screen. For CONTROL_PANEL, both sides are
 * built from the same player field and the ControlPanelTE at x, y, z, so the container and the
 * screen stay paired. Any other ID returns null.
 */
object GUIHandler : IGuiHandler {

	const val CONTROL_PANEL = 0

	override fun getServerGuiElement(ID: Int, player: EntityPlayer, world: World, x: Int, y: Int, z: Int): Any? {
		return when(ID) {
			// The cast throws if whatever is found at that position is not a ControlPanelTE.
			CONTROL_PANEL -> ControlPanelContainer(player.field_71071_by, world.func_175625_s(BlockPos(x, y, z)) as ControlPanelTE)
			else -> null
		}
	}

	override fun getClientGuiElement(ID: Int, player: EntityPlayer, world: World, x: Int, y: Int, z: Int): Any? {
		return when(ID) {
			CONTROL_PANEL -> ControlPanelGUI(player.field_71071_by, world.func_175625_s(BlockPos(x, y, z)) as ControlPanelTE)
			else -> null
		}
	}
}
