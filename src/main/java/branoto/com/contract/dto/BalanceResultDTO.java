/*
 * Reports a balance together with lists of time-promotion and account-promotion results and a lock
 * time. toString renders the object as JSON through Gson.
 */
package branoto.com.contract.dto;

import com.google.gson.Gson;

import java.util.List;

import branoto.com.contract.dto.payment.AccPromotionResultDTO;
import branoto.com.contract.dto.payment.TimePromotionResultDTO;

public class BalanceResultDTO {
	private double balance;
	// time promotion
	private List<TimePromotionResultDTO> timePromotionDTOs;
	private List<AccPromotionResultDTO> accPromotionDTOs;
	private long timeLockTo;

	public BalanceResultDTO() {
		
	}
	
	/**
	 * Sets only the lock time, so balance stays 0.0 and both promotion lists stay null.
	 */
	public BalanceResultDTO(long timeLockTo) {
		this.setTimeLockTo(timeLockTo);
	}
	
	/**
	 * Sets only the balance, so timeLockTo stays 0 and both lists stay null.
	 */
	public BalanceResultDTO(double balance){
		this.setBalance(balance);
	}

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public List<TimePromotionResultDTO> getTimePromotionDTOs() {
		return timePromotionDTOs;
	}

	public List<AccPromotionResultDTO> getAccPromotionDTOs() {
		return accPromotionDTOs;
	}

	public void setAccPromotionDTOs(List<AccPromotionResultDTO> accPromotionDTOs) {
		this.accPromotionDTOs = accPromotionDTOs;
	}

	public void setTimePromotionDTOs(List<TimePromotionResultDTO> timePromotionDTOs) {
		this.timePromotionDTOs = timePromotionDTOs;
	}

	public long getTimeLockTo() {
		return timeLockTo;
	}

	public void setTimeLockTo(long timeLockTo) {
		this.timeLockTo = timeLockTo;
	}

	/**
	 * Gson skips null fields by default, so lists that were never set are left out of the output
	 * rather than written as null.
	 */
	@Override
	public String toString() {
		return new Gson().toJson(this);
	}

	
}
