/*
 * Exposes the current account's fields and gem updates as one global object, reading UserCenter's
 * current account on every access and saving gem changes back through it.
 */
package app.account

import android.text.format.DateUtils

import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.data.model.account.UserAccount

object AccountState {

    val gemsBalance: Long
        get() = account.gemsBalance

    val totalInactiveCoins: Long
        get() = account.totalInactiveCoins

    /**
     * When no account is current, each read makes a new empty UserAccount, so a write through it
     * lands on that fresh object.
     */
    val account: UserAccount
        get() = UserCenter.instance.currentAccount ?: UserAccount()

    val freeMsgsCount: Int
        get() = account.freeMsgsCount

    val paid: Boolean
        get() = account.paid

    val vip: Boolean
        get() = account.vip

    /**
     * The JvmName annotations here and below keep property getters and same-named functions from
     * clashing on the JVM.
     */
    @get:JvmName("isVipFlag")
    val isVip: Boolean
        get() = vip

    @get:JvmName("isPaidFlag")
    val isPaid: Boolean
        get() = paid

    fun isVip() = vip

    fun isPaid() = paid

    @JvmName("gemsBalanceOf")
    fun getGemsBalance() = gemsBalance

    @JvmName("accountOf")
    fun getAccount() = account

    fun setGemsBalance(gemsBalance: Long) {
        // Skips the save when the balance is unchanged.
        if (account.gemsBalance == gemsBalance) return
        account.gemsBalance = gemsBalance
        UserCenter.instance.saveAccount(account)
    }

    /**
     * Adds [amount] gems to the balance and saves the account.
     * @param amount can be negative
     */
    fun addGems(amount: Long) {
        if (amount == 0L) return
        account.gemsBalance += amount
        UserCenter.instance.saveAccount(account)
    }

    fun isVipActive(): Boolean {
        val now = System.currentTimeMillis() / 1000
        return vip && account.vipExpired - now > DateUtils.DAY_IN_MILLIS
    }

    fun hasEnoughGems(needGems: Int): Boolean {
        // A negative balance always fails, even when the need is zero or negative.
        return gemsBalance >= 0 && gemsBalance >= needGems
    }

    fun canSpendGems(needGems: Int): Boolean {
        // Paid accounts always get false, whatever their balance.
        return !paid && account.gemsBalance >= needGems
    }

    fun setDisturbed(disturbed: Boolean) {
        // Unlike the gem setters, this does not call saveAccount.
        account.disturbed = disturbed
    }
}
