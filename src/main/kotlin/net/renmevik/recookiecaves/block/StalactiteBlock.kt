/*
 * Implements a cave column block whose integer property type, 0 to 12, picks the piece it shows: 3
 * and 8 are top and bottom end pieces, 4 and 5 are middles, 7 and 11 are downward tips, 6 and 12
 * are upward tips, 1, 2, 9 and 10 are one-block pieces, and 0 is the default. On placement,
 * func_180633_a either merges the block into the column it sits inside, or measures the run of
 * this block and retypes that run's end cells through generateDown or generateUp, capped at
 * maxLength. When a piece is broken, func_176208_a retypes its neighbours and clears the run
 * toward an air end. canBlockStay decides support on placement and on neighbour updates.
 */
package net.renmevik.recookiecaves.block

import java.util.Random

import net.minecraft.block.Block
import net.minecraft.block.material.Material
import net.minecraft.block.properties.PropertyInteger
import net.minecraft.block.state.BlockStateContainer
import net.minecraft.block.state.IBlockState
import net.minecraft.creativetab.CreativeTabs
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.Blocks
import net.minecraft.item.ItemStack
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.DamageSource
import net.minecraft.util.NonNullList
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.renmevik.recookiecaves.block.base.BaseBlock
import net.renmevik.recookiecaves.tileentity.BaseTE
import net.renmevik.recookiecaves.variant.StoneVariant

/**
 * Every instance uses Material.field_151576_e, and the three numeric arguments are applied only in
 * init.
 */
open class StalactiteBlock(val name: String, miningLevel: Int, hardness: Int, resistance: Int) : BaseBlock(name,
    Material.field_151576_e) {
    // Set from func_180661_e, which runs during the super constructor
    private var TYPE: PropertyInteger? = null
    /**
     * This is the block that getDrops hands out; it starts as this block with meta 0, and only
     * setDropBlock changes it.
     */
    private var dropBlock: Block = this
    private var dropMeta: Int = 0
    /**
     * This is the longest run a placement may build, and also the furthest the break scans look up
     * or down from the broken cell.
     */
    private val maxLength = 8

    init {
        func_149711_c(hardness.toFloat())
        this.setHarvestLevel("pickaxe", miningLevel)
        this.func_149752_b(resistance.toFloat())
        // TYPE is already set by this point because the state container was built during the super
        // constructor, so the default state gets type 0.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(TYPE, 0))
    }

    /**
     * Reads mining level, hardness and resistance from the StoneVariant and passes them to the
     * primary constructor.
     */
    constructor(name: String, variant: StoneVariant) : this(name, variant.miningLevel, variant.hardness,
        variant.resistance)

    /**
     * Creates TYPE lazily because this runs before this class's property initializers; the null
     * check keeps a single property instance for the container and for all later lookups.
     */
    override fun func_180661_e(): BlockStateContainer {
        if (TYPE == null)
            TYPE = PropertyInteger.func_177719_a("type", 0, 12)
        return BlockStateContainer(this, this.TYPE)
    }

    /**
     * Metadata maps one-to-one onto type, so meta 0 to 12 round-trips through func_176203_a.
     */
    override fun func_176201_c(state: IBlockState): Int {
        return state.func_177229_b(TYPE)
    }

    override fun func_176203_a(meta: Int): IBlockState {
        return this.func_176223_P().func_177226_a(TYPE, meta)
    }

    override fun getDrops(
        drops: NonNullList<ItemStack>,
        world: IBlockAccess,
        pos: BlockPos,
        state: IBlockState,
        fortune: Int
    ) {
        // Adds one stack of dropBlock with dropMeta; its count is BaseTE.rand.nextInt(3) - 1,
        // which gives -1, 0 or 1.
        drops.add(ItemStack(dropBlock, BaseTE.rand.nextInt(3) - 1, dropMeta))
    }

    /**
     * Types facing down (1 to 3, 7, 11) need support above, and types facing up (6, 8 to 10, 12)
     * need support below. Types 0, 4 and 5 accept either, and any other value returns false.
     */
    private fun canBlockStay(world: World, pos: BlockPos, state: IBlockState): Boolean {
        var result = false
        val metadata = func_176201_c(state)
        if (metadata in 1..3 || metadata == 7 || metadata == 11) {
            result = connected(world, pos, true)
        } else if (metadata == 6 || (8 <= metadata && metadata <= 10) || metadata == 12) {
            result = connected(world, pos, false)
        } else if (metadata == 0 || metadata == 4 || metadata == 5) {
            result = connected(world, pos, true) || connected(world, pos, false)
        }
        return result
    }

    /**
     * Skips every contiguous StalactiteBlock in the chosen direction, then tests the first other
     * block with func_185915_l. For example, with searchUp and stalactites at pos+1 and pos+2, it
     * tests pos+3. Any StalactiteBlock subclass counts as part of the run.
     */
    private fun connected(world: World, pos: BlockPos, searchUp: Boolean): Boolean {
        val increment = if (searchUp) 1 else -1
        var i = increment
        while (world.func_180495_p(pos.func_177981_b(i)).func_177230_c() is StalactiteBlock) {
            i += increment
        }
        return world.func_180495_p(pos.func_177981_b(i)).func_185915_l()
    }

    override fun func_180651_a(state: IBlockState): Int {
        return 0
    }

    @SideOnly(Side.CLIENT)
    override fun func_149666_a(itemIn: CreativeTabs, items: NonNullList<ItemStack>) {
        // Lists thirteen stacks with metas 0 to 12, one per type value.
        var i = 0
        do {
            items.add(ItemStack(this, 1, i++))
        } while (i < 13)
    }

    /**
     * Runs after placement with the placing entity, which the refund paths cast to EntityPlayer.
     */
    override fun func_180633_a(
        world: World,
        pos: BlockPos,
        state: IBlockState,
        player: EntityLivingBase,
        itemStack: ItemStack
    ) {
        val x = pos.func_177958_n().toDouble()
        val y = pos.func_177956_o().toDouble()
        val z = pos.func_177952_p().toDouble()
        var hitOtherBlock = false
        var finalY = 0.0
        var times = -1 //when the code does the loop, it means it's called one time too much

        // An unsupported placement is undone: the cell goes back to air, and the held stack grows
        // by one and is written back into the player's selected slot.
        if (!this.canBlockStay(world, pos, state)) {
            world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 2)
            itemStack.func_190920_e(itemStack.func_190916_E() + 1)
            (player as EntityPlayer).field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, itemStack)
            return
        }

        // When the block is placed between two blocks of this same block, the new cell becomes a
        // middle, and neighbouring end pieces are turned into inner pieces so the column stays
        // continuous.
        if (world.func_180495_p(pos.func_177982_a(0, 1, 0)).func_177230_c() === this
            && world.func_180495_p(pos.func_177982_a(0, -1, 0)).func_177230_c() === this
        ) {
            world.func_180501_a(pos, this.func_176203_a(randomChoice(4, 5)), 2)
            val tips = arrayOf(
                this.func_176203_a(6),
                this.func_176203_a(7),
                this.func_176203_a(11),
                this.func_176203_a(12)
            )
            // A neighbour above that was a tip (6, 7, 11 or 12) is no longer the end, so it becomes
            // a middle piece.
            if (tips.asList().contains(world.func_180495_p(pos.func_177982_a(0, 1, 0)))) {
                world.func_180501_a(pos.func_177982_a(0, 1, 0), this.func_176203_a(randomChoice(4, 5)), 2)
            }
            if (tips.asList().contains(world.func_180495_p(pos.func_177982_a(0, -1, 0)))) {
                world.func_180501_a(pos.func_177982_a(0, -1, 0), this.func_176203_a(randomChoice(4, 5)), 2)
            }
            val singleTops = arrayOf(
                this.func_176203_a(1),
                this.func_176203_a(2)
            )
            // A single top (1 or 2) above now has a cell under it, so it becomes the top end 3.
            if (singleTops.asList().contains(world.func_180495_p(pos.func_177982_a(0, 1, 0)))) {
                world.func_180501_a(pos.func_177982_a(0, 1, 0), this.func_176203_a(3), 2)
            }
            val singleBottoms = arrayOf(
                this.func_176203_a(9),
                this.func_176203_a(10)
            )
            // Likewise, a single bottom (9 or 10) below becomes the bottom end 8.
            if (singleBottoms.asList().contains(world.func_180495_p(pos.func_177982_a(0, -1, 0)))) {
                world.func_180501_a(pos.func_177982_a(0, -1, 0), this.func_176203_a(8), 2)
            }
            // Once the cell is joined on both sides, no run measurement is needed.
            return
        }

        // Air below, or this block above, means the run hangs downward, so the loop scans up from
        // the placed cell to find the top. For example, this block at y 60, 61 and 62 with another
        // block at 63 gives finalY 62 and times 3, so generateDown rebuilds three cells from 62
        // down.
        if (world.func_175623_d(BlockPos(x, y - 1, z)) || world.func_180495_p(BlockPos(x, y + 1, z)).func_177230_c() === this) {
            var i = y.toInt()
            while (!hitOtherBlock) {
                if (world.func_180495_p(BlockPos(x, i.toDouble(), z)).func_177230_c() !== this) {
                    hitOtherBlock = true
                    finalY = (i - 1).toDouble()
                }
                times++
                i++
            }
            this.generateDown(world, Random(), BlockPos(x, finalY, z), times, maxLength, player, itemStack)
        }

        // This is the mirror case for a run standing upward: the scan goes down to the lowest
        // cell, and generateUp builds from there.
        if (world.func_175623_d(pos.func_177982_a(0, 1, 0)) || world.func_180495_p(pos.func_177982_a(0, -1, 0)).func_177230_c() === this) {
            var i = y.toInt()
            while (!hitOtherBlock) {
                if (world.func_180495_p(BlockPos(x, i.toDouble(), z)).func_177230_c() !== this) {
                    hitOtherBlock = true
                    // finalY is the cell just above the first foreign block, which is the lowest
                    // cell of the run.
                    finalY = (i + 1).toDouble()
                }
                times++
                i--
            }
            this.generateUp(world, Random(), BlockPos(x, finalY, z), times, maxLength, player, itemStack)
        }
    }

    /**
     * Called as a player breaks a piece; a state equal to type 0 skips all neighbour and run
     * handling.
     */
    override fun func_176208_a(world: World, pos: BlockPos, state: IBlockState, player: EntityPlayer) {
        if (state !== this.func_176203_a(0)) {
            // A top end 3 just above loses the cell under it, so it becomes a single top 1 or 2.
            if (listOf<IBlockState>(this.func_176203_a(3))
                    .contains(world.func_180495_p(pos.func_177982_a(0, 1, 0)))
            ) {
                world.func_180501_a(pos.func_177982_a(0, 1, 0), this.func_176203_a(randomChoice(1, 2)), 2)
            }
            val middles = arrayOf(
                this.func_176203_a(5),
                this.func_176203_a(4)
            )
            // A middle above that still has this block over it becomes the downward tip 7.
            if (middles.asList().contains(world.func_180495_p(pos.func_177982_a(0, 1, 0))) && world.func_180495_p(
                    pos.func_177982_a(0, 2, 0)
                ).func_177230_c() === this
            ) {
                world.func_180501_a(pos.func_177982_a(0, 1, 0), this.func_176203_a(7), 2)
            }
            // A bottom end 8 just below becomes a single bottom 9 or 10.
            if (listOf<IBlockState>(this.func_176203_a(8))
                    .contains(world.func_180495_p(pos.func_177982_a(0, -1, 0)))
            ) {
                world.func_180501_a(pos.func_177982_a(0, -1, 0), this.func_176203_a(randomChoice(9, 10)), 2)
            }
            // A middle below that still has this block under it becomes an upward tip 6 or 12.
            if (middles.asList().contains(world.func_180495_p(pos.func_177982_a(0, -1, 0))) && world.func_180495_p(
                    pos.func_177982_a(0, -2, 0)
                ).func_177230_c() === this
            ) {
                world.func_180501_a(pos.func_177982_a(0, -1, 0), this.func_176203_a(randomChoice(6, 12)), 2)
            }

            // Scans from the broken cell itself (i = 0) upward through at most maxLength cells for
            // the first cell that is not this block; up stays -1 if every scanned cell is this
            // block.
            var up = -1
            var i = 0
            while (i < maxLength) {
                if (world.func_180495_p(pos.func_177982_a(0, i, 0))
                        .func_177230_c() !== this
                ) {
                    up = pos.func_177956_o() + i
                    break
                }
                i++
            }
            // When that first foreign cell is air, the run is free-standing upward, so each cell
            // from pos to just below it is dropped and cleared, and the downward scan is skipped.
            // For example, with pos.y 60, this block at 61 and 62, and air at 63, up is 63 and
            // cells 60 to 62 are cleared.
            if (world.func_180495_p(BlockPos(pos.func_177958_n(), up, pos.func_177952_p()))
                    .func_177230_c() === Blocks.field_150350_a
            ) {
                this.destroyUpwards(world, pos, state, up - pos.func_177956_o())
                return
            }

            // Performs the same scan downward; the down != -1 guard skips the check when all
            // maxLength cells are this block.
            var down = -1
            var o = 0
            while (o < maxLength) {
                if (world.func_180495_p(pos.func_177982_a(0, -o, 0))
                        .func_177230_c() !== this
                ) {
                    down = pos.func_177956_o() - o
                    break
                }
                o++
            }
            if (down != -1 && world.func_180495_p(BlockPos(pos.func_177958_n(), down, pos.func_177952_p()))
                    .func_177230_c() === Blocks.field_150350_a
            ) {
                // Example: pos.y = 60 and the first non-stalactite block is at 57. The distance is
                // 3, so y 60 down to 58 is cleared, and the air end cell is left.
                this.destroyDownwards(world, pos, state, pos.func_177956_o() - down)
                return
            }
        }
    }

    /**
     * Rewrites a downward run that starts at its top cell pos and spans distance cells. Only the
     * top cell, the bottom cell and the cell above the bottom are retyped, so the cells in between
     * keep their states.
     */
    private fun generateDown(
        world: World,
        random: Random,
        pos: BlockPos,
        distance: Int,
        maxLength: Int,
        player: EntityLivingBase,
        itemStack: ItemStack
    ) {
        var pos = pos
        val x = pos.func_177958_n().toDouble()
        val y = pos.func_177956_o().toDouble()
        val z = pos.func_177952_p().toDouble()

        var i = 0
        while (i < distance) {
            pos = BlockPos(x, y - i, z)
            // A run longer than maxLength is cut: the first cell past the limit is cleared, the
            // cell above it becomes the bottom piece, the player gets one item back in the
            // selected slot, and the method returns. For example, distance 10 stops at i = 8,
            // clearing y - 8 and retyping y - 7.
            if (i >= maxLength) {
                world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 2)
                world.func_180501_a(
                    BlockPos(x, y - i + 1, z),
                    this.func_176203_a(
                        if (arrayOf<Block>(
                                Blocks.field_150350_a,
                                this
                            ).asList()
                                .contains(world.func_180495_p(BlockPos(x, y - i, z)).func_177230_c())
                        )
                            randomChoice(7, 11)
                        else
                            8
                    ), 2
                )
                itemStack.func_190920_e(itemStack.func_190916_E() + 1)
                (player as EntityPlayer).field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, itemStack)
                return
            }

            // A one-cell run becomes a single top, 1 or 2.
            if (distance == 1) {
                world.func_180501_a(pos, this.func_176203_a(randomChoice(1, 2)), 2)
            } else if (i == 0) {
                world.func_180501_a(pos, this.func_176203_a(3), 2)
            } else if (i == distance - 1) {
                // The bottom cell becomes a tip, 7 or 11, when the cell below is air or this
                // block; otherwise it becomes the bottom end 8, resting on the block below.
                world.func_180501_a(
                    pos,
                    this.func_176203_a(
                        if (arrayOf<Block>(
                                Blocks.field_150350_a,
                                this
                            ).asList()
                                .contains(world.func_180495_p(BlockPos(x, y - i - 1, z)).func_177230_c())
                        )
                            randomChoice(7, 11)
                        else
                            8
                    ), 2
                )
            } else if (i == distance - 2) {
                val middles = arrayOf(
                    this.func_176203_a(5),
                    this.func_176203_a(4)
                )
                // The cell above the bottom is rerolled to a middle only if it is not one already,
                // so existing middles keep their look.
                if (!middles.asList().contains(world.func_180495_p(pos))) {
                    world.func_180501_a(pos, this.func_176203_a(randomChoice(4, 5)), 2)
                }
            }

            i++
        }
    }

    /**
     * Mirrors generateDown for a standing run whose lowest cell is pos: the base cell gets type 8,
     * a lone cell gets 9 or 10, and the top cell gets a tip, 6 or 12.
     */
    private fun generateUp(
        world: World,
        random: Random,
        pos: BlockPos,
        distance: Int,
        maxLength: Int,
        player: EntityLivingBase,
        itemStack: ItemStack
    ) {
        var pos = pos
        val x = pos.func_177958_n().toDouble()
        val y = pos.func_177956_o().toDouble()
        val z = pos.func_177952_p().toDouble()

        var i = 0
        while (i < distance) {
            pos = BlockPos(x, y + i, z)
            // Handles the cap: the cell past the limit is cleared, the cell under it becomes the
            // top piece, and one item is refunded. For example, distance 9 stops at i = 8,
            // clearing y + 8 and retyping y + 7.
            if (i >= maxLength) {
                world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 2)
                pos = pos.func_177982_a(0, -1, 0)
                world.func_180501_a(
                    pos,
                    this.func_176203_a(
                        if (arrayOf<Block>(
                                Blocks.field_150350_a,
                                this
                            ).asList()
                                .contains(world.func_180495_p(BlockPos(x, y + i, z)).func_177230_c())
                        )
                            randomChoice(6, 12)
                        else
                            3
                    ), 2
                )

                itemStack.func_190920_e(itemStack.func_190916_E() + 1)
                (player as EntityPlayer).field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, itemStack)
                return
            }

            if (distance == 1) {
                world.func_180501_a(pos, this.func_176203_a(randomChoice(9, 10)), 2)
            } else if (i == 0) {
                world.func_180501_a(pos, this.func_176203_a(8), 2)
            } else if (i == distance - 1) {
                // Unlike generateDown, only air above counts as open here, so another stalactite
                // above makes this cell the top end 3.
                world.func_180501_a(
                    pos,
                    this.func_176203_a(
                        if (arrayOf<Block>(
                                Blocks.field_150350_a
                            ).asList()
                                .contains(world.func_180495_p(pos.func_177982_a(0, 1, 0)).func_177230_c())
                        )
                            randomChoice(6, 12)
                        else
                            3
                    ), 2
                )
            } else if (i == distance - 2) {
                val middles = arrayOf(
                    this.func_176203_a(5),
                    this.func_176203_a(4)
                )
                if (!middles.asList().contains(world.func_180495_p(pos))) {
                    world.func_180501_a(pos, this.func_176203_a(randomChoice(4, 5)), 2)
                }
            }

            i++
        }
    }

    /**
     * Uses an exclusive bound, so the distance cells starting at pos each drop their items and are
     * then set to air; the air end cell is left.
     */
    private fun destroyUpwards(world: World, pos: BlockPos, state: IBlockState, distance: Int) {
        var i = 0
        while (i < distance) {
            val position = BlockPos(pos.func_177958_n(), pos.func_177956_o() + i, pos.func_177952_p())
            // Drops use the default state rather than each cell's own type, with fortune 0.
            func_176226_b(world, position, this.func_176223_P(), 0)
            world.func_180501_a(position, Blocks.field_150350_a.func_176223_P(), 2)
            i++
        }
    }

    /**
     * Walks y downward from pos for distance cells, dropping each cell's items and then clearing
     * it to air.
     */
    private fun destroyDownwards(world: World, pos: BlockPos, state: IBlockState, distance: Int) {
        var i = 0
        while (i < distance) {
            val position = BlockPos(pos.func_177958_n(), pos.func_177956_o() - i, pos.func_177952_p())
            func_176226_b(world, position, this.func_176223_P(), 0)
            world.func_180501_a(position, Blocks.field_150350_a.func_176223_P(), 2)
            i++
        }
    }

    /**
     * Each collision scales X and Z motion by 0.7, so two ticks inside leave 0.49 of the speed; a
     * player with both field_75098_d and field_75100_b set is skipped.
     */
    override fun func_180634_a(worldIn: World, pos: BlockPos, state: IBlockState, entity: Entity) {
        if (entity is EntityPlayer && entity.field_71075_bZ.field_75098_d && entity.field_71075_bZ.field_75100_b) {
            return
        }

        entity.field_70159_w = entity.field_70159_w * 0.7
        entity.field_70179_y = entity.field_70179_y * 0.7
    }

    /**
     * Any living entity landing on the block takes 5.0 damage from DamageSource.field_76377_j
     * whatever fallDistance is, and super is not called.
     */
    override fun func_180658_a(world: World, pos: BlockPos, entity: Entity, fallDistance: Float) {
        if (entity is EntityLivingBase && entity.func_70089_S()) {
            entity.func_70097_a(DamageSource.field_76377_j, 5.0f)
        }
    }

    override fun func_189540_a(blockState: IBlockState, world: World, pos: BlockPos, blockIn: Block, fromPos: BlockPos) {
        // Runs only when field_72995_K is false. It re-reads the state from the world, and when
        // support is gone, it breaks the cell with drops through func_175655_b.
        if (!world.field_72995_K) {
            val state = world.func_180495_p(pos)
            if (!this.canBlockStay(world, pos, state)) {
                world.func_175655_b(pos, true)
            }
        }
    }

    /**
     * These five shape queries return false for every state.
     */
    override fun func_149730_j(state: IBlockState): Boolean {
        return false
    }

    override fun func_149662_c(state: IBlockState): Boolean {
        return false
    }

    override fun func_149637_q(state: IBlockState): Boolean {
        return false
    }

    override fun func_149721_r(state: IBlockState): Boolean {
        return false
    }

    override fun func_149686_d(state: IBlockState): Boolean {
        return false
    }

    /**
     * The collision box follows the type through getBox.
     */
    override fun func_185496_a(state: IBlockState, world: IBlockAccess, pos: BlockPos): AxisAlignedBB {
        return this.getBox(this.func_176201_c(state))
    }

    override fun func_180664_k(): BlockRenderLayer {
        return BlockRenderLayer.TRANSLUCENT
    }

    /**
     * Builds a new Random on each call and returns one of the given values with equal chance.
     */
    private fun randomChoice(vararg values: Int): Int {
        val random = Random()
        return values[random.nextInt(values.size)]
    }

    fun setDropBlock(block: Block, meta: Int = 0) {
        // Air is ignored, so the drop block never becomes air; meta defaults to 0.
        if (block == Blocks.field_150350_a)
            return
        this.dropBlock = block
        this.dropMeta = meta
    }

    /**
     * Both boxes span 0.25 to 0.75 on X and Z, but HIGH_AABB covers only the upper half in Y.
     */
    private val HIGH_AABB = AxisAlignedBB(0.25, 0.5, 0.25, 0.75, 1.0, 0.75)
    private val DEFAULT_AABB = AxisAlignedBB(0.25, 0.0, 0.25, 0.75, 1.0, 0.75)

    /**
     * For example, type 1 extends HIGH_AABB down by 0.3, so its Y range runs 0.2 to 1.0. Type 9
     * caps DEFAULT_AABB at 0.8, and type 10 caps it at 0.4. Type 2 keeps 0.5 to 1.0, and every
     * other type uses the full-height box.
     */
    private fun getBox(meta: Int): AxisAlignedBB {
        return when (meta) {
            1 -> {
                HIGH_AABB.func_72321_a(0.0, -0.3, 0.0)
            }
            2 -> {
                HIGH_AABB
            }
            9 -> {
                DEFAULT_AABB.func_186666_e(0.8)
            }
            10 -> {
                DEFAULT_AABB.func_186666_e(0.4)
            }
            else -> {
                DEFAULT_AABB
            }
        }
    }
}
