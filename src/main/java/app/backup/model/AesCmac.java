/*
 * Combines several unrelated roles behind three untyped slots, first, second and third, whose
 * contents depend on the constructor or caller that filled them. Built from an AES key, it
 * computes an AES-CMAC tag: the constructor stores the key and derives two subkeys from an
 * encrypted zero block, and compute chains 16-byte blocks through AES, treating the last block
 * with one subkey or the other. The same slots otherwise back a queue of substitute logging
 * events, endpoint client factories, an operation flow, and ConstraintLayout measuring, solving
 * and hierarchy helpers. Each method casts the slots it reads, so calling it on an instance filled
 * for another role can throw ClassCastException or NullPointerException.
 */
package app.backup.model;

import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.prf.Prf;
import com.google.crypto.tink.subtle.EngineFactory;
import com.google.crypto.tink.subtle.Validators;

import addresses.CoreAddress;
import addresses.HostAddress;

import common.TimestampFormatter;

import constraintlayout.BasicMeasure;
import constraintlayout.ConstraintWidget;
import constraintlayout.ConstraintWidgetContainer;

import descriptors.ClassifierDescriptorWithTypeParameters;

import endpoints.ApiClientFactory;
import endpoints.ApiEndpoint;
import endpoints.CoreClientFactory;
import endpoints.CoreEndpoint;
import endpoints.EndpointClient;

import app.flow.PassThroughFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.event.SubstituteLoggingEvent;
import org.slf4j.helpers.SubstituteLogger;

import app.pipeline.TargetConfig;
import pipeline.TargetConfigSource;

import storage.requests.StorageService;

import app.storage.EntityStorage;
import app.storage.OperationTask;

import util.Messages;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import logging.RecordingLogger;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The Prf contract works only on instances from the byte-array constructor, because compute reads
 * the key and both subkeys from the slots.
 */
public final class AesCmac implements EntityStorage, Prf, RecordingLogger {
	// Shared state slots; what each holds depends on the constructor that built the instance
	public Object first;
	public Object second;
	public Object third;

	/**
	 * Precondition: keyBytes must have a length that Validators.validateAesKeySize accepts,
	 * otherwise a GeneralSecurityException is thrown before any slot is set.
	 */
	public AesCmac(byte[] keyBytes) throws GeneralSecurityException {
		Validators.validateAesKeySize(keyBytes.length);
		SecretKeySpec spec = new SecretKeySpec(keyBytes, "AES");
		this.first = spec;
		// The key is already in first when this check runs, but in FIPS-only mode the exception
		// aborts construction, so the caller gets no instance.
		if (!TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS.isCompatible()) {
			throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
		}
		Cipher cipher = EngineFactory.CIPHER.getInstance("AES/ECB/NoPadding");
		// With ECB and no padding, one 16-byte block gives the raw AES output.
		cipher.init(Cipher.ENCRYPT_MODE, spec);
		// second holds the first subkey, made by passing the AES encryption of a zero block
		// through doubleBlock; compute xors it into a complete final block.
		byte[] subKey = TimestampFormatter.doubleBlock(cipher.doFinal(new byte[16]));
		this.second = subKey;
		// third holds the second subkey, doubleBlock applied to second once more; compute uses it
		// for a padded, partial final block.
		this.third = TimestampFormatter.doubleBlock(subKey);
	}

	/**
	 * Each slot holds one array per index, filled by setIncludes. size bounds the valid index
	 * values.
	 */
	public AesCmac(int size) {
		this.first = new String[size][];
		this.second = new int[size][];
		this.third = new int[size][];
	}

	/**
	 * Only the descriptor and the argument list are null-checked, so outerType may be null and is
	 * stored as given.
	 */
	public AesCmac(@NotNull ClassifierDescriptorWithTypeParameters classifierDescriptor, @NotNull List arguments, AesCmac outerType) {
		Intrinsics.checkNotNullParameter(classifierDescriptor, "classifierDescriptor");
		Intrinsics.checkNotNullParameter(arguments, "arguments");
		first = classifierDescriptor;
		second = arguments;
		third = outerType;
	}

	/**
	 * Leaves all three slots null; the public fields must be set before any method that casts them
	 * is called.
	 */
	public AesCmac() {
	}

	/**
	 * Queues args as the event arguments, leaving out the message text str. A trailing Throwable
	 * is cut off first: for args ("id", ex) the queued array is ("id"), and for (ex) alone it is
	 * empty.
	 */
	@Override
	public void a(String str, Object... args) {
		Throwable throwable = null;
		if (args.length != 0) {
			Object last = args[args.length - 1];
			if (last instanceof Throwable) {
				throwable = (Throwable) last;
			}
		}
		if (throwable != null) {
			if (args.length == 0) {
				throw new IllegalStateException("non-sensical empty or null argument array");
			}
			int length = args.length;
			Object[] trimmed = new Object[length - 1];
			if (length - 1 > 0) {
				System.arraycopy(args, 0, trimmed, 0, length - 1);
			}
			enqueueLog(trimmed);
			return;
		}
		enqueueLog(args);
	}

	/**
	 * Queues both arguments, or only arg1 when arg2 is a Throwable.
	 */
	@Override
	public void b(String str, Object arg1, Object arg2) {
		if (arg2 instanceof Throwable) {
			enqueueLog(new Object[]{arg1});
		} else {
			enqueueLog(new Object[]{arg1, arg2});
		}
	}

	@Override
	public boolean c() {
		return true;
	}

	/**
	 * Queues an event whose argument array is null; both str and th are dropped.
	 */
	@Override
	public void d(String str, Throwable th) {
		enqueueLog(null);
	}

	/**
	 * Queues obj as the single argument, even when it is null.
	 */
	@Override
	public void e(@Nullable Object obj, @NotNull String str) {
		enqueueLog(new Object[]{obj});
	}

	/**
	 * Like d, this queues an event with a null argument array and drops str.
	 */
	@Override
	public void f(String str) {
		enqueueLog(null);
	}

	/**
	 * Precondition: first holds the SecretKeySpec, and second and third hold the subkeys. An
	 * outputLength above 16 is rejected, a smaller one truncates the 16-byte tag, and a negative
	 * one makes Arrays.copyOf throw.
	 */
	@Override
	public byte[] compute(byte[] data, int outputLength) throws GeneralSecurityException {
		if (outputLength > 16) {
			throw new InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes");
		}
		if (!TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS.isCompatible()) {
			throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
		}
		Cipher cipher = EngineFactory.CIPHER.getInstance("AES/ECB/NoPadding");
		cipher.init(Cipher.ENCRYPT_MODE, (SecretKeySpec) first);
		// Empty data still counts as one block. For example, 20 bytes give ceil(1.25) = 2 blocks,
		// 32 bytes give 2, and 0 bytes give max(1, 0) = 1.
		int blockCount = Math.max(1, (int) Math.ceil(data.length / 16.0d));
		// A complete last block is xored with the first subkey, a partial one is padded and xored with the second
		if (blockCount * 16 == data.length) {
			byte[] lastBlock = TimestampFormatter.xorRange((blockCount - 1) * 16, 0, 16, data, (byte[]) second);
			byte[] state = new byte[16];
			int index = 0;
			// Every block but the last is xored into state and encrypted, so state carries the
			// chained value. With a single block the loop is skipped and state stays zero.
			while (index < blockCount - 1) {
				state = cipher.doFinal(TimestampFormatter.xorRange(0, index * 16, 16, state, data));
				index++;
			}
			return Arrays.copyOf(cipher.doFinal(TimestampFormatter.xor(lastBlock, state)), outputLength);
		}
		// For 20 bytes, remainder is data[16..20], four bytes long. For empty data it is empty,
		// and the marker byte lands at index 0.
		byte[] remainder = Arrays.copyOfRange(data, (blockCount - 1) * 16, data.length);
		if (remainder.length >= 16) {
			throw new IllegalArgumentException("x must be smaller than a block.");
		}
		byte[] padded = Arrays.copyOf(remainder, 16);
		// Byte.MIN_VALUE is the byte 0x80, a single 1 bit followed by zeros. The rest of padded
		// stays zero from Arrays.copyOf.
		padded[remainder.length] = Byte.MIN_VALUE;
		byte[] lastBlock = TimestampFormatter.xor(padded, (byte[]) third);
		byte[] state = new byte[16];
		int index = 0;
		while (index < blockCount - 1) {
			state = cipher.doFinal(TimestampFormatter.xorRange(0, index * 16, 16, state, data));
			index++;
		}
		return Arrays.copyOf(cipher.doFinal(TimestampFormatter.xor(lastBlock, state)), outputLength);
	}

	/**
	 * Returns first as the name; a non-String value in first throws ClassCastException.
	 */
	@Override
	public String getName() {
		return (String) first;
	}

	/**
	 * second must hold the ApiClientFactory. Only a StorageService core client is accepted, and
	 * any other type throws IllegalArgumentException naming that type.
	 */
	public EndpointClient createApiClient(ApiEndpoint endpoint, EndpointClient coreClient) {
		Intrinsics.checkNotNullParameter(coreClient, "coreClient");
		ApiClientFactory factory = (ApiClientFactory) second;
		String address = endpoint.address;
		if (coreClient instanceof StorageService) {
			return factory.create(address, (StorageService) coreClient);
		}
		throw new IllegalArgumentException(Messages.concat("Cannot create API endpoint client with core client of type [", coreClient.getClass().getSimpleName(), "]"));
	}

	/**
	 * Only a HostAddress is supported. Its value goes to the CoreClientFactory held in first, and
	 * any other address type throws IllegalArgumentException naming the type.
	 */
	public EndpointClient createCoreClient(CoreEndpoint endpoint) {
		CoreAddress address = endpoint.address;
		if (address instanceof HostAddress) {
			return ((CoreClientFactory) first).create(((HostAddress) address).value);
		}
		throw new IllegalArgumentException(Messages.concat("Cannot create core endpoint client for address of type [", address.getClass().getSimpleName(), "]"));
	}

	/** The entity-storage role's collaborators, which that role holds in second. */
	public Providers getProviders() {
		return (Providers) second;
	}

	/**
	 * Reads the TargetConfig from third. The OperationTask tagged 0 is attached to the inner flow
	 * and the one tagged 1 to the outer PassThroughFlow. As with any cold kotlinx Flow, nothing
	 * runs until the result is collected.
	 */
	public Flow observeOperation(UUID operation) {
		Intrinsics.checkNotNullParameter(operation, "operation");
		TargetConfigSource source = new TargetConfigSource((TargetConfig) third, null);
		Flow upstream = FlowKt.onEach(new PassThroughFlow(source), new OperationTask(this, operation, null, 0));
		return FlowKt.onEach(new PassThroughFlow(6, upstream), new OperationTask(this, operation, null, 1));
	}

	/**
	 * The measure object in second is shared across children. Its inputs are overwritten on every
	 * call, and measureStrategy is cleared before returning.
	 */
	public boolean measure(int measureStrategy, ConstraintWidget child, BasicMeasure.Measurer measurer) {
		BasicMeasure.Measure measure = (BasicMeasure.Measure) second;
		// Both arrays are indexed 0 for horizontal and 1 for vertical, matching how the measure
		// fields are filled below.
		int[] input = child.mListDimensionBehaviors;
		int[] output = child.mResolvedMatchConstraintDefault;
		measure.horizontalBehavior = input[0];
		measure.verticalBehavior = input[1];
		measure.horizontalDimension = child.getWidth();
		measure.verticalDimension = child.getHeight();
		measure.measuredNeedsSolverPass = false;
		measure.measureStrategy = measureStrategy;
		boolean widthMatched = measure.horizontalBehavior == 3;
		boolean heightMatched = measure.verticalBehavior == 3;
		boolean widthFixed = widthMatched && child.mDimensionRatio > 0.0f;
		boolean heightFixed = heightMatched && child.mDimensionRatio > 0.0f;
		// A behavior of 3, with a ratio above zero and a resolved default of 4, is passed to the
		// measurer as 1. For example, horizontal 3, ratio 1.5 and output[0] 4 give
		// horizontalBehavior 1, while ratio 0 leaves it at 3.
		if (widthFixed && output[0] == 4) {
			measure.horizontalBehavior = 1;
		}
		if (heightFixed && output[1] == 4) {
			measure.verticalBehavior = 1;
		}
		// The measured fields are copied onto the child afterwards. The returned flag is whatever
		// the measurer left, since it was reset to false before this call.
		measurer.measure(child, measure);
		child.setWidth(measure.measuredWidth);
		child.setHeight(measure.measuredHeight);
		child.hasBaseline = measure.measuredHasBaseline;
		child.setBaselineDistance(measure.measuredBaseline);
		measure.measureStrategy = 0;
		return measure.measuredNeedsSolverPass;
	}

	/**
	 * second must hold the SubstituteLogger and third the Queue; a null third makes add throw
	 * NullPointerException. Events are appended in call order.
	 */
	public void enqueueLog(Object[] args) {
		SubstituteLoggingEvent event = new SubstituteLoggingEvent();
		System.currentTimeMillis();
		event.setLogger((SubstituteLogger) second);
		Thread.currentThread().getName();
		event.setArgumentArray(args);
		((Queue) third).add(event);
	}

	/**
	 * index must be below the size given to the int constructor, or the array stores throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setIncludes(int index, int[] indexes, int[] layoutIds, String[] layouts) {
		((String[][]) first)[index] = layouts;
		((int[][]) second)[index] = indexes;
		((int[][]) third)[index] = layoutIds;
	}

	/**
	 * The two saved minimums are cleared around the setWidth and setHeight calls, then restored and
	 * clamped at 0. For example, a saved -5 comes back as 0.
	 */
	public void solveLinearSystem(ConstraintWidgetContainer layout, int pass, int width, int height) {
		// Dereferences layout first, so a null layout throws NullPointerException before any field
		// changes.
		layout.getClass();
		int minWidth = layout.mMinWidth;
		int minHeight = layout.mMinHeight;
		layout.mMinWidth = 0;
		layout.mMinHeight = 0;
		layout.setWidth(width);
		layout.setHeight(height);
		if (minWidth < 0) {
			layout.mMinWidth = 0;
		} else {
			layout.mMinWidth = minWidth;
		}
		if (minHeight < 0) {
			layout.mMinHeight = 0;
		} else {
			layout.mMinHeight = minHeight;
		}
		// The pass number and the layout run go to the container held in third, which is not
		// necessarily layout.
		ConstraintWidgetContainer container = (ConstraintWidgetContainer) third;
		container.mPass = pass;
		container.layout();
	}

	/**
	 * The list in first is emptied on every call, so it holds only the widgets from the latest
	 * layout.
	 */
	public void updateHierarchy(ConstraintWidgetContainer layout) {
		// first must hold an ArrayList of widgets.
		ArrayList<ConstraintWidget> widgets = (ArrayList) first;
		widgets.clear();
		int count = layout.mChildren.size();
		for (int index = 0; index < count; index++) {
			ConstraintWidget widget = layout.mChildren.get(index);
			int[] behaviors = widget.mListDimensionBehaviors;
			// A child is collected when either behavior equals 3: behaviors (3, 1) or (1, 3) add
			// it, and (1, 1) does not.
			if (behaviors[0] == 3 || behaviors[1] == 3) {
				widgets.add(widget);
			}
		}
		// This is set on every call, even when no child was collected.
		layout.mDependencyGraph.mNeedBuildGraph = true;
	}
}
