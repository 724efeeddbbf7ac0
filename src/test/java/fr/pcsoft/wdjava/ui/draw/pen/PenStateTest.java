/*
 * Tests PenState's shared default instance and its values, the dirty-flag bit that each setter
 * raises, what clone copies, and how release and reset treat the default and an ordinary state.
 * Each test builds its own PenState, except where it reads or releases the shared default.
 */
package fr.pcsoft.wdjava.ui.draw.pen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.ui.dessin.peintre.CapStyle;
import fr.pcsoft.wdjava.ui.dessin.peintre.JoinStyle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PenStateTest
{
	@Test
	public void defaultStateIsSharedAndFullyDirty()
	{
		PenState state = PenState.getDefault();
		// getDefault must hand out one shared object, which is why releasing it later must not
		// empty it.
		assertSame(state, PenState.getDefault());
		assertTrue(state.isDefault());
		assertTrue(state.hasFlag(PenState.FLAG_MASK_SCALE_Y));
		assertEquals(CapStyle.BUTT, state.capStyle);
		assertEquals(JoinStyle.MITER, state.joinStyle);
		// A delta of 0 makes these float checks exact.
		assertEquals(4, state.miterLimit, 0);
		assertEquals(12.0F, state.gap.value, 0);
		assertEquals(MeasureUnit.pt, state.gap.unit);
		assertEquals(400, state.weight);
		assertTrue(state.antialias && state.visible);
	}

	@Test
	public void eachSetterMarksItsDirtyFlag()
	{
		// Comparing dirtyFlags for equality after the first setter requires a new state to start
		// with no flags set.
		PenState state = new PenState();
		Measure one = new Measure(1);
		// The setters are listed in flag-bit order: the one at index i owns bit 1L << i, so
		// reordering or inserting an entry breaks the loop.
		Runnable[] setters = {
			() -> state.setStrokePaint(Paints.DEFAULT), () -> state.setScaleX(2), () -> state.setShadowPaint(Paints.DEFAULT),
			() -> state.setOpacity(0.5F), () -> state.setLineAlpha(one), () -> state.setCapStyle(CapStyle.ROUND),
			() -> state.setJoinStyle(JoinStyle.BEVEL), () -> state.setMiterLimit(2), () -> state.setDashArray(new Measure[0]),
			() -> state.setDashOffset(one), () -> state.setStrokeWidth(3), () -> state.setBackPaint(Paints.DEFAULT),
			() -> state.setDashNames(List.of()), () -> state.setGap(one), () -> state.setWeight(700), () -> state.setStyle(1),
			() -> state.setSpacing(1), () -> state.setAntialias(false), () -> state.setVisible(false),
			() -> state.setFillPaint(Paints.DEFAULT), () -> state.setScaleY(2) };
		for (int i = 0; i < setters.length; i++)
		{
			assertFalse(state.hasFlag(1L << i));
			setters[i].run();
			// After setter i, bits 0 to i must all be set and nothing more; for i = 2, (2L << 2) -
			// 1 = 7, bits 0, 1 and 2.
			assertEquals((2L << i) - 1, state.dirtyFlags);
		}
		PenState pattern = new PenState();
		// setDashPattern must set exactly the four flags of the fields it writes, no others.
		pattern.setDashPattern(List.of("dash"), 2, one, 700);
		assertEquals(PenState.FLAG_MASK_DASH_NAMES | PenState.FLAG_MASK_STYLE | PenState.FLAG_MASK_GAP | PenState.FLAG_MASK_WEIGHT, pattern.dirtyFlags);
	}

	@Test
	public void cloneCopiesTheDashArrayAndNames() throws Exception
	{
		PenState state = new PenState();
		state.setDashArray(new Measure[] { new Measure(2), new Measure(3) });
		// The list is made mutable so that a list shared with the clone would show the add below
		// instead of throwing.
		state.setDashNames(new ArrayList<>(List.of("dash")));
		PenState clone = (PenState) state.clone();
		// The clone gets its own array with equal elements.
		assertNotSame(state.dashArray, clone.dashArray);
		assertArrayEquals(state.dashArray, clone.dashArray);
		clone.dashNames.add("dot");
		assertEquals(List.of("dash"), state.dashNames);
		assertEquals(state.dirtyFlags, clone.dirtyFlags);
	}

	@Test
	public void releaseLeavesTheDefaultAloneAndResetRestoresTheBasics()
	{
		PenState.getDefault().release();
		assertSame(Paints.DEFAULT, PenState.getDefault().strokePaint);
		assertEquals(MeasureUnit.pt, PenState.getDefault().gap.unit);

		PenState state = new PenState();
		state.setGap(new Measure(5, MeasureUnit.pt));
		state.setDashNames(new ArrayList<>(List.of("dash")));
		state.setStrokePaint(Paints.DEFAULT);
		Measure gap = state.gap;
		state.release();
		assertNull(state.gap);
		// release also clears the old Measure's unit, not just the field that held it.
		assertNull(gap.unit);
		assertNull(state.dashNames);
		assertNull(state.strokePaint);

		state.setStrokeWidth(4);
		state.setAntialias(false);
		// reset restores the basic values even on fields that release left null.
		state.reset();
		assertEquals(1, state.strokeWidth, 0);
		assertTrue(state.antialias);
		assertSame(Paints.DEFAULT, state.fillPaint);
	}
}
