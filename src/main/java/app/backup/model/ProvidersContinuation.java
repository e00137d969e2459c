/*
 * Continuation that keeps the working values of PlatformCrypto.resolveDataset across suspension,
 * with label recording the point to resume from.
 */
package app.backup.model;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

import paths.PathQuery;

import crypto.SecretRecord;

import app.shared.PlatformCrypto;

import app.store.ResultFactory;

public final class ProvidersContinuation extends ContinuationImpl {
	public PathQuery query;
	public WithDefinition target;
	public SecretRecord deviceSecret;
	public Providers providers;
	public ResultFactory resultFactory;
	public ResultFactory nextResultFactory;
	public Object result;
	public int label;
	public final PlatformCrypto owner;

	public ProvidersContinuation(
			PlatformCrypto owner,
			ContinuationImpl completion
	) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(@NotNull Object obj) {
		result = obj;
		// The sign bit of label is set before resolveDataset is re-entered with null arguments and
		// this continuation as its state.
		label |= Integer.MIN_VALUE;
		return owner.resolveDataset(null, null, null, null, null, this);
	}
}
