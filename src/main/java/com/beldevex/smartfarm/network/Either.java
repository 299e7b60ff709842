/*
 * Holds one of two cases, Right or Left, each wrapping a single value in a final field with
 * value-based toString, equals and hashCode.
 */
package com.beldevex.smartfarm.network;

import kotlin.jvm.internal.Intrinsics;

public abstract class Either<L, R> {
	/**
	 * Private, so only the nested Right and Left can extend it, limiting every Either to those two
	 * cases.
	 */
	private Either() {
	}

	public static final class Right<L, R> extends Either<L, R> {
		private final R value;

		public Right(R value) {
			super();
			this.value = value;
		}

		public final R getValue() {
			return this.value;
		}

		public String toString() {
			return "Right(right=" + this.value + ")";
		}

		public int hashCode() {
			R current = this.value;
			// A null value hashes to 0, consistent with equals treating two nulls as equal.
			return current != null ? current.hashCode() : 0;
		}

		public boolean equals(Object other) {
			if (this != other) {
				if (other instanceof Either.Right) {
					Either.Right otherRight = (Either.Right) other;
					// Intrinsics.areEqual treats two nulls as equal, so Right(null) equals
					// Right(null); a Left never equals a Right, even with the same value.
					if (Intrinsics.areEqual(this.value, otherRight.value)) {
						return true;
					}
				}

				return false;
			} else {
				return true;
			}
		}
	}

	public static final class Left<L, R> extends Either<L, R> {
		private final L value;

		public Left(L value) {
			super();
			this.value = value;
		}

		public final L getValue() {
			return this.value;
		}

		public String toString() {
			return "Left(left=" + this.value + ")";
		}

		public int hashCode() {
			L current = this.value;
			return current != null ? current.hashCode() : 0;
		}

		public boolean equals(Object other) {
			if (this != other) {
				if (other instanceof Either.Left) {
					Either.Left otherLeft = (Either.Left) other;
					if (Intrinsics.areEqual(this.value, otherLeft.value)) {
						return true;
					}
				}

				return false;
			} else {
				return true;
			}
		}
	}
}
