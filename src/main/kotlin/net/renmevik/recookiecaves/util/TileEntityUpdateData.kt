package net.renmevik.recookiecaves.util

import java.util.WeakHashMap
import net.minecraft.entity.player.EntityPlayerMP

/**
 * Per player, the names of a tile entity's fields to send. Each addPlayerField sends the field
 * once, so fields stop when the container that adds them every tick closes.
 */
class TileEntityUpdateData {
    /**
     * Weak keys let entries for players no longer referenced elsewhere be collected.
     */
    private val playerFields: MutableMap<EntityPlayerMP, MutableSet<String>> = WeakHashMap()

    fun addPlayerField(field: String, player: EntityPlayerMP) {
        // Adding the same field twice before a read still sends it once, in first-added order.
        playerFields.getOrPut(player) { LinkedHashSet() }.add(field)
    }

    /**
     * Hands out the fields waiting for the player and forgets them.
     */
    fun getPlayerFields(player: EntityPlayerMP): Set<String> {
        return playerFields.remove(player) ?: emptySet()
    }
}
