// Stand-in for the base state mapper (net.minecraft.client.renderer.block.statemap), for this mod's build.
package net.minecraft.client.renderer.block.statemap;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;

public abstract class StateMapperBase implements IStateMapper {
    public abstract ModelResourceLocation func_178132_a(IBlockState state);

    // The model of each of the block's valid states.
    @Override
    public Map<IBlockState, ModelResourceLocation> putStateModelLocations(Block block) {
        Map<IBlockState, ModelResourceLocation> map = new LinkedHashMap<>();
        for (IBlockState state : block.getBlockState().getValidStates()) map.put(state, func_178132_a(state));
        return map;
    }
}
