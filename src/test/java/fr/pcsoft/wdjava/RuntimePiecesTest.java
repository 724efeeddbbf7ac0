/*
 * Exercises runtime classes directly through their public calls, with no device. The tests cover
 * the line-style bit packing, a FOR-style traversal built on BaseParcours, a list field bound to a
 * global collection variable, and amount-to-words formatting under two locales. The small classes
 * declared in the file supply just enough of each interface for the runtime code to run.
 */
package fr.pcsoft.wdjava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.qualalor.catchmoney.wdgen.GWDPCatch_Money;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.binding.BindingLink;
import fr.pcsoft.wdjava.core.binding.BindingPath;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.traversal.BaseParcours;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.DataCollection;
import fr.pcsoft.wdjava.numbers.AmountToWords;
import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.binding.CollectionBinding;
import fr.pcsoft.wdjava.ui.champs.BindableListField;
import fr.pcsoft.wdjava.ui.draw.LineStyleCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

/** The runtime pieces of the first commit, through their public calls. */
public class RuntimePiecesTest
{
	@Test
	public void lineStyleCodecRoundTripsEveryWidthAndStyle()
	{
		// For every listed width and every style from 0 to 8, encoding then decoding returns both
		// values unchanged.
		for (int width : new int[] { 67, 69, 77, 5, 72, 7, 8, 9, 10, 78 })
		{
			for (int style = 0; style <= 8; style++)
			{
				int format = LineStyleCodec.encodeStyle(width, style);
				assertEquals(width, LineStyleCodec.decodeJoinStyle(format));
				assertEquals(style, LineStyleCodec.decodeCapStyle(format));
			}
		}
		// A width outside that list is not kept as given: 3 with style 0 encodes to 1.
		assertEquals(1, LineStyleCodec.encodeStyle(3, 0));
	}

	@Test
	public void lineStyleCodecSetsAndExtractsOneByte()
	{
		// SHIFT_BYTE5 selects the byte that holds 0x33 in the input. Only that byte becomes 0xAB,
		// and SHIFT_ZERO reads the lowest byte, 0x88.
		long value = LineStyleCodec.setByte(0x1122334455667788L, LineStyleCodec.SHIFT_BYTE5, (byte) 0xAB);
		assertEquals(0x1122AB4455667788L, value);
		assertEquals((byte) 0xAB, LineStyleCodec.extractByte(value, LineStyleCodec.SHIFT_BYTE5));
		assertEquals((byte) 0x88, LineStyleCodec.extractByte(value, LineStyleCodec.SHIFT_ZERO));
	}

	/** Counts from start to end by step, as a FOR loop does. */
	static class Counter extends BaseParcours
	{
		List<Integer> seen;
		int current;

		Counter(int start, int end, boolean ascending)
		{
			// The step is fixed at 1, and the ascending flag picks which pair of first/step
			// methods the base class calls.
			super(new WDEntier4(start), new WDEntier4(end), new WDEntier4(1), null, ascending, false);
		}

		protected void setupFields() { }
		/**
		 * Recreating the list here means reset also clears what was seen, as the test after reset
		 * relies on.
		 */
		protected void resetState() { seen = new ArrayList<>(); }
		/**
		 * A range whose start is past its end yields nothing in either direction, because the
		 * first call already fails.
		 */
		protected boolean firstForward() { current = start.getInt(); return current <= end.getInt(); }
		protected boolean firstBackward() { current = end.getInt(); return current >= start.getInt(); }
		protected boolean stepForward() { current += step.getInt(); return current <= end.getInt(); }
		protected boolean stepBackward() { current -= step.getInt(); return current >= start.getInt(); }
		protected void onAdvance() { seen.add(current); }
		/**
		 * count is the base class's counter of elements reached.
		 */
		long steps() { return count; }
	}

	@Test
	public void baseParcoursStepsForwardAndBackwardCountsAndResets()
	{
		Counter forward = new Counter(1, 3, true);
		// Each true result is one element, so 1 to 3 gives three calls and a count of 3; after the
		// end, a further call stays false.
		while (forward.testParcours()) { }
		assertEquals(List.of(1, 2, 3), forward.seen);
		assertEquals(3, forward.steps());
		assertFalse(forward.testParcours());
		// After reset the count is 0 and the next call starts over at 1.
		forward.reset();
		assertEquals(0, forward.steps());
		assertTrue(forward.testParcours());
		assertEquals(List.of(1), forward.seen);

		Counter backward = new Counter(1, 3, false);
		// Backward walks from end down to start, giving 3, 2, 1.
		while (backward.testParcours()) { }
		assertEquals(List.of(3, 2, 1), backward.seen);
	}

	/** A collection variable of texts. */
	static class Texts extends WDObjet implements DataCollection
	{
		final List<WDObjet> elements = new ArrayList<>();
		/**
		 * A plain ArrayList lookup; the range check that the test expects comes from the binding.
		 */
		public WDObjet getElement(int index) { return elements.get(index); }
		public long getSize() { return elements.size(); }
	}

	/** A list field that keeps the data its binding resolves for each item. */
	static class ListField implements BindableListField, UIElement
	{
		final List<Object> items = new ArrayList<>();
		CollectionBinding binding;
		BindingPath path;
		public String getName() { return "LIST_Items"; }
		public int getModelItemCount() { return items.size(); }
		public Object getItemAt(int index) { return items.get(index); }
		/**
		 * Stores the string that the binding resolves, so the asserts can compare plain strings.
		 */
		public void addBindingItem(int index) { items.add(binding.findObject(path).getString()); }
		public void removeAllBindingItem() { items.clear(); }
		public void initLiaisonsBinding() { }
		public void appelPCode(int evenement) { }
	}

	@Test
	public void collectionBindingFillsResolvesRebuildsAndSignalsErrors()
	{
		// A fresh project instance holds the global variables that the binding looks up by name.
		GWDPCatch_Money project = new GWDPCatch_Money();
		Texts texts = new Texts();
		texts.elements.add(new WDChaineU("a"));
		texts.elements.add(new WDChaineU("b"));
		project.ajouterVariableGlobale("gtabTexts", texts);
		project.ajouterVariableGlobale("gsText", new WDChaineU("x"));
		ListField field = new ListField();
		// The root is the texts collection and resolve returns the element itself, so each item is
		// that element's string.
		field.path = index -> new BindingLink()
		{
			public WDObjet getRoot() { return texts; }
			public WDObjet getParent(WDObjet parent, int depth) { return null; }
			public WDObjet resolve(WDObjet element, int depth) { return element; }
		};
		// setSource drops the name's first character: its prefix test compares with an empty literal.
		field.binding = new CollectionBinding(field, ":gtabTexts");
		// initialize finds the collection and adds one item per element, giving a then b.
		field.binding.initialize();
		assertEquals(List.of("a", "b"), field.items);
		assertSame(texts, field.binding.getCollection());
		assertEquals("b", field.binding.getItem(1));

		texts.elements.add(new WDChaineU("c"));
		// A change event rebuilds the list rather than appending to it: the result is a, b, c and
		// not a, b, a, b, c.
		field.binding.onSourceEvent("changed");
		assertEquals(List.of("a", "b", "c"), field.items);

		try
		{
			// With three elements, index 3 is out of range and raises WDException.
			field.binding.getItem(3);
			fail("an index out of range is an error");
		}
		catch (WDException expected)
		{
		}
		try
		{
			// gsText exists but is no DataCollection, so initialize raises WDException.
			new CollectionBinding(field, ":gsText").initialize();
			fail("a variable that is no collection is an error");
		}
		catch (WDException expected)
		{
		}
	}

	@Test
	public void amountToWordsSplitsWholePartAndCents()
	{
		// The word tables are hidden literals, left empty: only the structure of the output shows.
		Locale device = Locale.getDefault();
		try
		{
			// In English the cents part is added only when there are cents, as 12.34 and 12 show.
			Locale.setDefault(Locale.ENGLISH);
			assertEquals("  euro    cent", AmountToWords.formatAmount(new WDReel(12.34), "___euro", "___cent"));
			assertEquals("  euro", AmountToWords.formatAmount(new WDReel(12), "___euro", "___cent"));
			// 0.999 rounds to 100 cents, carried to the whole part.
			assertEquals(AmountToWords.formatAmount(new WDReel(1), "___euro", "___cent"), AmountToWords.formatAmount(new WDReel(0.999), "___euro", "___cent"));
			// Under French the output takes another form for the same amount.
			Locale.setDefault(Locale.FRENCH);
			assertEquals("euro", AmountToWords.formatAmount(new WDReel(12.34), "___euro", "___cent"));
		}
		finally
		{
			// The device's default locale is restored even if an assert fails, so later tests are
			// unaffected.
			Locale.setDefault(device);
		}
	}
}
