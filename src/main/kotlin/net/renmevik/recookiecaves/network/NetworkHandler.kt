/*
 * Registers the mod's network channel and pushes chosen tile entity fields to the players watching
 * each tile's chunk. getTileUpdateData keeps one TileEntityUpdateData per tile entity in weak maps
 * keyed first by world, then by tile entity. Each sendTileUpdateData call reads, for each watching
 * player, the fields that data names for that player. It reads them by reflection into an NBT
 * compound and sends one TileEntityFieldPacket per player.
 */
package net.renmevik.recookiecaves.network

import java.lang.reflect.Field
import java.util.WeakHashMap
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.server.management.PlayerChunkMapEntry
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraft.world.WorldServer
import net.minecraftforge.fml.common.network.NetworkRegistry
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper
import net.minecraftforge.fml.relauncher.Side
import net.renmevik.recookiecaves.network.packets.ControlPanelTEReturnPacket
import net.renmevik.recookiecaves.network.packets.TileEntityFieldPacket
import net.renmevik.recookiecaves.util.TileEntityUpdateData

object NetworkHandler {
    val MSG_CH: SimpleNetworkWrapper = NetworkRegistry.INSTANCE.newSimpleChannel("recookiecaves")
    /**
     * Looked up once: this is the first List-typed field declared on PlayerChunkMapEntry, read
     * later as that entry's watching players.
     */
    private val entryPlayersField = getField(PlayerChunkMapEntry::class.java, List::class.java)
    val worldTileEntityData: MutableMap<World, MutableMap<TileEntity, TileEntityUpdateData>> = WeakHashMap()

    init {
        // Discriminators come from registration order (0, then 1), so reordering these lines
        // changes the packet ids.
        var discriminator = 0
        MSG_CH.registerMessage(ControlPanelTEReturnPacket.Handler, ControlPanelTEReturnPacket::class.java, discriminator++, Side.SERVER)
        MSG_CH.registerMessage(TileEntityFieldPacket.Handler, TileEntityFieldPacket::class.java, discriminator++, Side.CLIENT)
    }

    /**
     * Creates the per-world map and the tile entity's entry on first use, so repeated calls return
     * the same object.
     */
    fun getTileUpdateData(te: TileEntity): TileEntityUpdateData {
        var teDataMap = worldTileEntityData[te.world]
        if(teDataMap == null) {
            teDataMap = WeakHashMap()
            worldTileEntityData[te.world] = teDataMap
        }
        var updateData = teDataMap[te]
        if(updateData == null) {
            updateData = TileEntityUpdateData()
            teDataMap[te] = updateData
        }
        return updateData
    }

    fun sendTileUpdateData(world: World) {
        // Client worlds return at once; only the server sends.
        if(world.isRemote) return
        val map = worldTileEntityData[world] ?: return
        // This list is reused for every tile entity and cleared after each one, so players do not
        // carry over between tiles.
        val playersInRange = mutableListOf<EntityPlayerMP>()

        for((te, updateData) in map) {
            getPlayersInRange(world, pos = te.pos, result = playersInRange)

            for(player in playersInRange) {
                val playerFields = updateData.getPlayerFields(player)
                val nbtCompound = NBTTagCompound()
                for(field in playerFields) {
                    // getDeclaredField searches only the tile entity's own class, not its
                    // superclasses, and throws if the name is absent.
                    val declaredField = te.javaClass.getDeclaredField(field)
                    declaredField.isAccessible = true
                    val fieldValue = declaredField.get(te)
                    // Values of any other type are skipped without error, so the compound holds
                    // only these types.
                    when (fieldValue) {
                        is Boolean -> nbtCompound.setBoolean(field, fieldValue)
                        is Int -> nbtCompound.setInteger(field, fieldValue)
                        is Float -> nbtCompound.setFloat(field, fieldValue)
                        is Double -> nbtCompound.setDouble(field, fieldValue)
                        is Long -> nbtCompound.setLong(field, fieldValue)
                        is String -> nbtCompound.setString(field, fieldValue)
                    }
                }

                MSG_CH.sendTo(TileEntityFieldPacket(te.pos, world.provider.dimension, nbtCompound), player)
            }

            playersInRange.clear()
        }
    }

    // Adds the players watching the chunk that contains pos
    private fun <T : MutableCollection<EntityPlayerMP>> getPlayersInRange(world: World, pos: BlockPos, result: T): T = result.apply {
        // Without a WorldServer there is no player chunk map, so the list is left unchanged.
        if(world !is WorldServer)
            return result

        // Shifting right by 4 turns block coordinates into chunk coordinates; for example, x = 37
        // gives chunk 2. A null entry means no one watches that chunk.
        val entry = world.playerChunkMap.getEntry(pos.x shr 4, pos.z shr 4)
                ?: return result

        return this.apply {
            addAll(getFieldValue(entryPlayersField, entry))
        }
    }

    // First declared field of clazz whose type is assignable to type
    fun getField(clazz: Class<*>, type: Class<*>): Field {
        var ret: Field? = null
        clazz.declaredFields.forEach {
            if(type.isAssignableFrom(it.type)) {
                // On a second matching field, the loop returns the first one; if nothing matches,
                // ret!! throws.
                if(ret != null)
                    return ret!!

                it.isAccessible = true
                ret = it
            }
        }

        return ret!!
    }

    fun <T> getFieldValue(field: Field, obj: Any?): T {
        try {
            // Unchecked cast; any reflection failure is rethrown wrapped in a RuntimeException.
            return field[obj] as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
