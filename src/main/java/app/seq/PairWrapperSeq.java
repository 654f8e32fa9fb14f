/*
 * Parses a two-element sequence into a TripleBytesSeq head and a SignedPayloadSeq tail, and e()
 * writes them back in that order with the tail wrapped in c0_2. Element 0 is reused when it is
 * already a TripleBytesSeq and is rebuilt otherwise.
 */
package app.seq;

import a3.Z_2;
import a3.c0_2;
import a3.e_2;
import a3.f_2;
import a3.l_2;
import a3.r;
import a3.t_2;
import a3.w_2;

public final class PairWrapperSeq extends l_2 {
    public final SignedPayloadSeq tail;
    public final TripleBytesSeq head;

    public PairWrapperSeq(t_2 sequence) {
        e_2 item = sequence.z(0);
        if (item instanceof TripleBytesSeq) {
            head = (TripleBytesSeq) item;
        } else {
            // A null first element leaves head null.
            head = item != null ? new TripleBytesSeq(t_2.y(item)) : null;
        }
        // Element 1 is unwrapped through w_2.w before the tail is built.
        w_2 tagged = w_2.w(sequence.z(1));
        tail = new SignedPayloadSeq(t_2.w(tagged, false));
    }

    @Override
    public r e() {
        f_2 vector = new f_2(2);
        vector.a(head);
        if (tail != null) {
            vector.a(new c0_2(false, 0, tail, 0));
        }
        Z_2 sequence = new Z_2(vector);
        sequence.b = -1;
        return sequence;
    }
}
