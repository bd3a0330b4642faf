/*
 * Declares every block this mod adds as fields of one singleton, and registers them with Forge
 * when the block registry event fires. Kotlin builds all of these fields in the order written the
 * first time anything reads BlockRegistry. The init block at the bottom then links each stalactite
 * to the block it drops. The event handler does not read the fields themselves: it registers
 * whatever the BLOCKS list holds, plus both halves of every entry in SLABS, so a block that is in
 * neither list is never registered by it.
 */
package net.renmevik.recookiecaves

import cassiokf.industrialrenewal.init.ModBlocks
import net.minecraft.block.Block
import net.minecraft.block.material.Material
import net.minecraft.block.state.IBlockState
import net.minecraft.init.Blocks
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.renmevik.recookiecaves.block.CatWalk
import net.renmevik.recookiecaves.block.ControlPanel
import net.renmevik.recookiecaves.block.Lamp
import net.renmevik.recookiecaves.block.MushroomVariantBlock
import net.renmevik.recookiecaves.block.PetrifiedSapling
import net.renmevik.recookiecaves.block.Plushie
import net.renmevik.recookiecaves.block.RotatedModel
import net.renmevik.recookiecaves.block.Slab
import net.renmevik.recookiecaves.block.StalactiteBlock
import net.renmevik.recookiecaves.block.StoneVariantBlock
import net.renmevik.recookiecaves.block.TradeOMat
import net.renmevik.recookiecaves.block.base.BaseBlock
import net.renmevik.recookiecaves.block.base.BaseFluidBlock
import net.renmevik.recookiecaves.block.base.BasePillarBlock
import net.renmevik.recookiecaves.block.base.BaseStairs
import net.renmevik.recookiecaves.block.base.BaseWall
import net.renmevik.recookiecaves.block.materials.ModelMaterial
import net.renmevik.recookiecaves.block.plushie.Akkio
import net.renmevik.recookiecaves.block.plushie.Argentis
import net.renmevik.recookiecaves.block.plushie.Cookie
import net.renmevik.recookiecaves.block.plushie.Devon
import net.renmevik.recookiecaves.block.plushie.Dragon
import net.renmevik.recookiecaves.block.plushie.GenericPlushie
import net.renmevik.recookiecaves.block.plushie.Guniek
import net.renmevik.recookiecaves.block.plushie.Lukas
import net.renmevik.recookiecaves.block.plushie.Multi
import net.renmevik.recookiecaves.block.plushie.Twarug
import net.renmevik.recookiecaves.block.stonevariants.BubbleStone
import net.renmevik.recookiecaves.variant.StoneVariant

/**
 * Subscribing this object to the Forge event bus is what lets onBlockRegisterEvent receive the
 * block registry event; nothing shown here calls it directly.
 */
@Mod.EventBusSubscriber(modid = "recookiecaves")
object BlockRegistry {
    /**
     * Plain blocks to register, in list order; only onBlockRegisterEvent reads this list, so an
     * entry added after that event has fired is never registered by it.
     */
    val BLOCKS = ArrayList<Block>()
    /**
     * Slab wrappers rather than blocks; the handler registers the halfSlab and the doubleSlab of
     * each entry.
     */
    val SLABS = ArrayList<Slab>()

    /* All the fun blocks */
    val SMOOTH_STONE = StoneVariantBlock("stone", false, false, true)
    /**
     * COBBLE_STONE is also the drop target for six stalactites in the init block, and it is read
     * by the stairs and walls below, so it must stay declared above all of them.
     */
    val COBBLE_STONE = StoneVariantBlock("cobble_stone", false, false, false)
    val STONE_BRICK = StoneVariantBlock("stone_brick", false, false, false)

    val CRACKED_STONE = StoneVariantBlock("cracked_stone", true, false, true)
    val FROZEN_STONE = StoneVariantBlock("frozen_stone", true, true, true)
    val HEATED_STONE = StoneVariantBlock("heated_stone", true, true, true)
    val FOSSIL_STONE = StoneVariantBlock("fossil_stone", true, false, true)
    val RADIOACTIVE_STONE = StoneVariantBlock("radioactive_stone", true, true, true)
    val BLOOD_STONE = StoneVariantBlock("blood_stone", true, false, true)

    val BUBBLE_STONE = BubbleStone

    val STONE_SLAB = Slab("stone_slab")
    val COBBLE_SLAB = Slab("cobble_slab")
    val BRICK_SLAB = Slab("brick_slab")

    /**
     * Eighteen stairs follow, made by crossing three base blocks (SMOOTH_STONE, COBBLE_STONE and
     * STONE_BRICK) with the same six StoneVariant values. Each reads its base block from a field
     * declared above, so moving a stair above its base block would call a method on a still-null
     * field during object setup.
     */
    val CLAY_STONE_STAIRS = BaseStairs("claystone_stairs", SMOOTH_STONE.func_176223_P(), StoneVariant.CLAYSTONE)
    val DOLOMITE_STONE_STAIRS = BaseStairs("dolomite_stairs", SMOOTH_STONE.func_176223_P(), StoneVariant.DOLOMITE)
    val MARBLE_STONE_STAIRS = BaseStairs("marble_stairs", SMOOTH_STONE.func_176223_P(), StoneVariant.MARBLE)
    val BASALT_STONE_STAIRS = BaseStairs("basalt_stairs", SMOOTH_STONE.func_176223_P(), StoneVariant.BASALT)
    val RHYOLITE_STONE_STAIRS = BaseStairs("rhyolite_stairs", SMOOTH_STONE.func_176223_P(), StoneVariant.RHYOLITE)
    val VERITIUM_STONE_STAIRS = BaseStairs("veritium_stairs", SMOOTH_STONE.func_176223_P(), StoneVariant.VERITIUM)

    val CLAY_COBBLE_STONE_STAIRS = BaseStairs("claystone_cobble_stairs", COBBLE_STONE.func_176223_P(), StoneVariant.CLAYSTONE)
    val DOLOMITE_COBBLE_STONE_STAIRS = BaseStairs("dolomite_cobble_stairs", COBBLE_STONE.func_176223_P(), StoneVariant.DOLOMITE)
    val MARBLE_COBBLE_STONE_STAIRS = BaseStairs("marble_cobble_stairs", COBBLE_STONE.func_176223_P(), StoneVariant.MARBLE)
    val BASALT_COBBLE_STONE_STAIRS = BaseStairs("basalt_cobble_stairs", COBBLE_STONE.func_176223_P(), StoneVariant.BASALT)
    val RHYOLITE_COBBLE_STONE_STAIRS = BaseStairs("rhyolite_cobble_stairs", COBBLE_STONE.func_176223_P(), StoneVariant.RHYOLITE)
    val VERITIUM_COBBLE_STONE_STAIRS = BaseStairs("veritium_cobble_stairs", COBBLE_STONE.func_176223_P(), StoneVariant.VERITIUM)

    val CLAY_STONE_BRICK_STAIRS = BaseStairs("claystone_brick_stairs", STONE_BRICK.func_176223_P(), StoneVariant.CLAYSTONE)
    val DOLOMITE_STONE_BRICK_STAIRS = BaseStairs("dolomite_brick_stairs", STONE_BRICK.func_176223_P(), StoneVariant.DOLOMITE)
    val MARBLE_STONE_BRICK_STAIRS = BaseStairs("marble_brick_stairs", STONE_BRICK.func_176223_P(), StoneVariant.MARBLE)
    val BASALT_STONE_BRICK_STAIRS = BaseStairs("basalt_brick_stairs", STONE_BRICK.func_176223_P(), StoneVariant.BASALT)
    val RHYOLITE_STONE_BRICK_STAIRS = BaseStairs("rhyolite_brick_stairs", STONE_BRICK.func_176223_P(), StoneVariant.RHYOLITE)
    val VERITIUM_STONE_BRICK_STAIRS = BaseStairs("veritium_brick_stairs", STONE_BRICK.func_176223_P(), StoneVariant.VERITIUM)

    /**
     * Each wall takes the base block itself rather than a state, so the three stone blocks must
     * still be constructed before these lines run.
     */
    val STONE_WALL = BaseWall("stone_wall", SMOOTH_STONE)
    val COBBLE_STONE_WALL = BaseWall("cobble_stone_wall", COBBLE_STONE)
    val STONE_BRICK_WALL = BaseWall("stone_brick_wall", STONE_BRICK)

    /**
     * These six stone stalactites are tied to a StoneVariant here, but they only get their drop in
     * the init block; ICE_STALACTITE instead uses a constructor that takes three numbers and no
     * variant.
     */
    val CLAYSTONE_STALACTITE = StalactiteBlock("claystone_stalactite", StoneVariant.CLAYSTONE)
    val DOLOMITE_STALACTITE = StalactiteBlock("dolomite_stalactite", StoneVariant.DOLOMITE)
    val MARBLE_STALACTITE = StalactiteBlock("marble_stalactite", StoneVariant.MARBLE)
    val BASALT_STALACTITE = StalactiteBlock("basalt_stalactite", StoneVariant.BASALT)
    val RHYOLITE_STALACTITE = StalactiteBlock("rhyolite_stalactite", StoneVariant.RHYOLITE)
    val VERITIUM_STALACTITE = StalactiteBlock("veritium_stalactite", StoneVariant.VERITIUM)
    val ICE_STALACTITE = StalactiteBlock("ice_stalactite", 0, 1, 5)

    /**
     * Referencing these singleton objects forces each of them to initialize while BlockRegistry
     * itself initializes.
     */
    val GUNIEK = Guniek
    val COOKIE = Cookie
    val DEVON = Devon
    val MULTI = Multi
    val TWARUG = Twarug
    val DRAGON = Dragon
    val AKKIO = Akkio
    val LUKAS = Lukas
    val ARGENTIS = Argentis
    val GENERIC_PLUSHIE = GenericPlushie
    /**
     * Unlike the plushie singletons above, the statue is a new Plushie instance built with
     * ModelMaterial.
     */
    val RM_STATUE = Plushie("rm_statue", ModelMaterial)

    val GREEN_MUSHROOM = MushroomVariantBlock("green_mushroom")
    val BLUE_MUSHROOM = MushroomVariantBlock("blue_mushroom")
    val RED_MUSHROOM = MushroomVariantBlock("red_mushroom")
    val PURPLE_MUSHROOM = MushroomVariantBlock("purple_mushroom")

    val PETRIFIED_SAPLING = PetrifiedSapling
    val LAMP = Lamp
    /**
     * The chained call's declared return type is wider than BasePillarBlock, so the result is cast
     * back; the cast throws a ClassCastException during object setup if that call returns anything
     * that is not a BasePillarBlock.
     */
    val PETRIFIED_LOG = BasePillarBlock("petrified_log", Material.field_151576_e).func_149711_c(1.5f) as BasePillarBlock

    val WASTE_DRUM = RotatedModel("waste_drum", RotatedModel.Type.WASTE_BARREL)
    val OVERTURNED_WASTE_DRUM = RotatedModel("overturned_waste_drum", RotatedModel.Type.OVERTURNED_WASTE_BARREL)
    val CAUTION_SIGN = RotatedModel("caution_sign", RotatedModel.Type.CAUTION_SIGN)

    /**
     * Reads the Industrial Renewal ModBlocks fields at the moment BlockRegistry first initializes,
     * so each CatWalk receives whatever those fields hold at that time.
     */
    val CAT_WALK = CatWalk("catwalk", ModBlocks.catWalk)
    val STEEL_CAT_WALK = CatWalk("catwalk_steel", ModBlocks.catWalkSteel)

    val CONTROL_PANEL = ControlPanel

    /**
     * Touches FluidsInit while this object initializes, so that fluid is read at this point; the
     * cast back to BaseFluidBlock follows the same pattern as PETRIFIED_LOG.
     */
    val RADIOACTIVE_WASTE = BaseFluidBlock(FluidsInit.RADIOACTIVE_WASTE, Material.field_151587_i).func_149715_a(0.5f) as BaseFluidBlock

    val TradeOMat = TradeOMat("tradeomat", Material.field_151573_f)
    val BR_CARPET = BaseBlock("br_carpet", Material.field_151593_r)
    val BR_CEILING = BaseBlock("br_ceiling", Material.field_151576_e)
    val BR_WALLPAPER = BaseBlock("br_wallpaper", Material.field_151580_n)
    /**
     * An anonymous BaseBlock subclass lets the lamp emit light without a class of its own; both
     * overrides ignore their arguments and return 8 for every state and position.
     */
    val BR_LAMP = object : BaseBlock("br_lamp", Material.field_151573_f) {
        override fun getLightValue(state: IBlockState, world: IBlockAccess, pos: BlockPos): Int {
            return 8
        }

        override fun func_149750_m(state: IBlockState): Int {
            return 8
        }
    }

    /**
     * Forge calls this when the block registry opens; it only registers, so every block must
     * already exist and be in one of the two lists by then.
     */
    @SubscribeEvent
    fun onBlockRegisterEvent(event: RegistryEvent.Register<Block>) {
        val registry = event.registry

        for (block in BLOCKS) {
            registry.register(block)
        }

        // Each slab entry yields two registrations, its half form and its double form, so for
        // example three slabs give six blocks.
        for (slab in SLABS) {
            event.registry.register(slab.halfSlab)
            event.registry.register(slab.doubleSlab)
        }
    }

    /**
     * Kotlin runs this block after every property initializer above it, so COBBLE_STONE and all
     * the stalactites exist by then; placed above those declarations, it would call setDropBlock
     * on null fields. Each stone stalactite drops COBBLE_STONE with the meta of its own variant,
     * for example MARBLE_STALACTITE drops the meta from StoneVariant.MARBLE.
     */
    init {
        CLAYSTONE_STALACTITE.setDropBlock(COBBLE_STONE, StoneVariant.CLAYSTONE.meta)
        MARBLE_STALACTITE.setDropBlock(COBBLE_STONE, StoneVariant.MARBLE.meta)
        BASALT_STALACTITE.setDropBlock(COBBLE_STONE, StoneVariant.BASALT.meta)
        RHYOLITE_STALACTITE.setDropBlock(COBBLE_STONE, StoneVariant.RHYOLITE.meta)
        DOLOMITE_STALACTITE.setDropBlock(COBBLE_STONE, StoneVariant.DOLOMITE.meta)
        VERITIUM_STALACTITE.setDropBlock(COBBLE_STONE, StoneVariant.VERITIUM.meta)
        // The ice stalactite uses the overload without a meta argument and drops a vanilla block
        // instead of a mod stone.
        ICE_STALACTITE.setDropBlock(Blocks.field_150432_aD)
    }
}
